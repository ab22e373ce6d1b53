/*
 * Tells folders from files; Mode uses a different FileType, from repo.filecore.
 */
package com.cf.jgpdf.common

enum class FileType {
    FOLDER, FILE,
}
