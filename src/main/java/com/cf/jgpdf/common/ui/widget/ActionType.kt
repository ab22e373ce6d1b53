package com.cf.jgpdf.common.ui.widget

/**
 * Kind of a dialog action button. It decides how the button looks and whether an input dialog
 * hands its text on (every kind but NEGATIVE does).
 */
enum class ActionType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
