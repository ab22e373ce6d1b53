package app.ads

/**
 * One ad request: the app's placement id, the ad network's unit id and the network's name
 * ("tt" for Pangle), as `watchad/get_ad_info` hands them out.
 */
data class AdParam(
    val posId: String,
    val adId: String,
    val providerName: String
)
