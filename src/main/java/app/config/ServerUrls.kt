/*
 * Resolves each web page and service endpoint to its production or test variant, chosen by the
 * enableTestServer flag in AppConfigLoader.config. Every val is computed once, when the object is
 * first accessed, so the config must be loaded before that. A later reload does not change values
 * already computed.
 */
package app.config

object ServerUrls {

    /**
     * scannerBaseUrl and scannerServiceUrl resolve from the same pair of addresses, so they always
     * hold the same value.
     */
    val scannerBaseUrl: String = pickUrl(
        "https://api.prod.example/scannersvc/",
        "http://api.staging.example/scannersvc/"
    )

    val scannerServiceUrl: String = pickUrl(
        "https://api.prod.example/scannersvc/",
        "http://api.staging.example/scannersvc/"
    )

    val syreLioUrl = pickUrl(
        "https://web.prod.example/experience_vip_free.html",
        "http://web.staging.example/experience_vip_free.html"
    )

    val partnerVipUrl = pickUrl(
        "https://web.prod.example/member_business_partner.html",
        "http://web.staging.example/member_business_partner.html"
    )

    val channelVipUrl = pickUrl(
        "https://web.prod.example/channel_experience_vip.html",
        "http://web.staging.example/channel_experience_vip.html"
    )

    /**
     * The membership purchase page (its scripts call the app's payModule and userModule).
     */
    val vipUrl = pickUrl(
        "https://web.prod.example/vip_center.html",
        "http://web.staging.example/vip_center.html"
    )

    /**
     * The page an invite link opens; the sharer's name and invite code follow as query.
     */
    val inviteVipUrl = pickUrl(
        "https://share.example/experience_vip.html",
        "https://share.example/experience_vip.html"
    )

    /**
     * The first argument is used for production and the second for test.
     */
    fun pickUrl(production: String, test: String): String {
        // A null config counts as production: the elvis fallback gives false, so the first
        // argument is returned.
        val useTest = AppConfigLoader.config?.enableTestServer ?: false
        return if (useTest) test else production
    }
}
