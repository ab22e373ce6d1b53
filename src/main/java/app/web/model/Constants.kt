/*
 * Caches ServerUrls.vipUrl, read once when the object is first initialized.
 */
package app.web.model

import app.config.ServerUrls

public object Constants {

    public val CONFIG_VALUE = ServerUrls.vipUrl
}
