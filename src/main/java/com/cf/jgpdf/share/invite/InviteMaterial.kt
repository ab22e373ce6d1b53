/*
 * The two kinds of invite share content: a web URL or an image URL.
 */
package com.cf.jgpdf.share.invite

enum class InviteMaterial {
    WEB_URL,
    IMAGE_URL
}
