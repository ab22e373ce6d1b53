/*
 * Login channels, each carrying a distinct integer code from 1 to 7.
 */
package com.cf.jgpdf.user.model

enum class LoginType(val value: Int) {

    QQ(1),

    WECHAT(2),

    WECHAT_H5(3),

    MOBILE(4),

    FAST(5),

    TOURIST(6),

    QQMINI(7)

}
