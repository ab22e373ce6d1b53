/*
 * Lists three scaling choices: none, center crop and fit center.
 */
package com.cf.jgpdf.modules.appcorewraper

enum class ScaleType {
    NONE,
    CENTER_CROP,
    FIT_CENTER
}
