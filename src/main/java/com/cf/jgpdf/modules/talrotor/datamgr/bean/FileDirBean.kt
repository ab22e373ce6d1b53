/*
 * Holds a directory's display name and path as two mutable strings.
 */
package com.cf.jgpdf.modules.talrotor.datamgr.bean

class FileDirBean(name: String, path: String) {

    var dirName: String = name

    var dirPath: String = path
}
