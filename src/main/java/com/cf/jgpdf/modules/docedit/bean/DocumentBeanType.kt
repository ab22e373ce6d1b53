/*
 * Kinds of grid cell a DocumentBean can be shown as.
 */
package com.cf.jgpdf.modules.docedit.bean

enum class DocumentBeanType {
    CAPTURE, NORMAL, PUZZLE
}
