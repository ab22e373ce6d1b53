/*
 * Names the function type that takes one String and returns nothing.
 */
package com.cf.jgpdf.modules.tabfile.helper

typealias GeneralInputCallback =(String)-> Unit
