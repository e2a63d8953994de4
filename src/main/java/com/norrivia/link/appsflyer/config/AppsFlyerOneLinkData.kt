package com.norrivia.link.appsflyer.config

import com.google.gson.annotations.SerializedName

/**
 * The parameters of an AppsFlyer OneLink, as the OneLink API and the conversion data name them.
 */
data class AppsFlyerOneLinkData(
    @SerializedName("pid") val pid: String,
    @SerializedName("c") val campaign: String,
    @SerializedName("af_channel") val afChannel: String?,
    @SerializedName("deep_link_value") val deepLinkType: String,
    @SerializedName("deep_link_sub1") val deepLinkData: String,
    @SerializedName("af_og_title") val afOgTitle: String?,
    @SerializedName("af_og_image") val afOgImage: String?,
    @SerializedName("af_og_description") val afOgDescription: String?,
    @SerializedName("is_deferred") val isDeferred: Boolean?,
    @SerializedName("af_dp") val afDp: String?,
    @SerializedName("af_lp_src") val afLpSrc: String?,
    @SerializedName("af_web_dp") val afWebDp: String?,
    @SerializedName("af_sub1") val afSub1: String?,
    @SerializedName("deep_link_sub3") val deepLinkSub3: String?,
)
