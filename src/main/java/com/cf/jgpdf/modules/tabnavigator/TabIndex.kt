/*
 * Lists five tab identifiers, ordered from TAB_FILE through TAB_MINE.
 */
package com.cf.jgpdf.modules.tabnavigator

enum class TabIndex {
    TAB_FILE,
    TAB_INVITE,
    TAB_PRINT,
    TAB_SCAN,
    TAB_MINE,
}
