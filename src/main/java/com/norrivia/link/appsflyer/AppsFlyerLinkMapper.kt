/*
 * Turns AppsFlyer conversion data, or a OneLink short link resolved through the REST API, into a
 * DynamicLink. Both paths go through buildOneLink, which fills an AppsFlyerOneLink with share
 * params decoded from Base64 JSON by deep link type, a superscore id, referrer params and the raw
 * values kept for analytics. Decoding failures become null rather than exceptions.
 */
package com.norrivia.link.appsflyer

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.appsflyer2.AppsFlyerOneLinkApi
import com.norrivia.activity.link.LinkResult
import io.reactivex.rxjava3.core.Single
import app.appsflyer2.AppsFlyerLinkService
import com.google.gson.Gson
import com.norrivia.link.DynamicLink
import com.norrivia.link.appsflyer.config.AppsFlyerOneLinkData

/**
 * Gson parses the JSON inside Base64 parameters, and the link service supplies the API used to
 * resolve short links.
 */
class AppsFlyerLinkMapper(
    private val context: Context,
    private val gson: Gson,
    private val appsFlyerRestManager: AppsFlyerLinkService,
) {
    fun toDynamicLink(conversionData: Map<String, Any?>): DynamicLink? {
        // Each key is read with a safe cast, so a value of another type counts as missing. pid
        // falls back to media_source, campaign to campaign after c, and afSub1 to deep_link_sub2;
        // missing pid, campaign, deep link type and data become "". For example,
        // {"media_source":"x","c":5} gives pid "x" and, with no campaign key, campaign "".
        val oneLink = buildOneLink(
            AppsFlyerOneLinkData(
                pid = conversionData["pid"] as? String ?: conversionData["media_source"] as? String ?: "",
                campaign = conversionData["c"] as? String ?: conversionData["campaign"] as? String ?: "",
                afChannel = conversionData["af_channel"] as? String,
                deepLinkType = conversionData["deep_link_value"] as? String ?: "",
                deepLinkData = conversionData["deep_link_sub1"] as? String ?: "",
                afOgTitle = conversionData["af_og_title"] as? String,
                afOgImage = conversionData["af_og_image"] as? String,
                afOgDescription = conversionData["af_og_description"] as? String,
                isDeferred = conversionData["is_deferred"] as? Boolean,
                afDp = conversionData["af_dp"] as? String,
                afLpSrc = conversionData["af_lp_src"] as? String,
                afWebDp = conversionData["af_web_dp"] as? String,
                afSub1 = conversionData["af_sub1"] as? String ?: conversionData["deep_link_sub2"] as? String,
                deepLinkSub3 = conversionData["deep_link_sub3"] as? String,
            )
        )
        // A null result is returned to the caller here, whereas parseAppsFlyerLink turns it into
        // an error.
        return oneLink.toDynamicLink()
    }

    /** OneLink URLs are the ones on a onelink.me host. */
    fun isAppsFlyerLink(link: String): Boolean =
        runCatching { Uri.parse(link).host?.endsWith("onelink.me") }.getOrNull() == true

    /**
     * Resolves a OneLink short link (https://<host>.onelink.me/<oneLinkId>/<id>) through the AppsFlyer REST
     * API once its config is set, and maps the link's data as [toDynamicLink] does; a link whose data maps to no
     * dynamic link ends the Single with an error.
     */
    fun parseAppsFlyerLink(link: String): Single<DynamicLink> {
        val segments = Uri.parse(link).pathSegments
        // If the loaded API is not an AppsFlyerOneLinkApi, the cast fails and the Single errors.
        return appsFlyerRestManager.loadSingle()
            .flatMap { api -> (api as AppsFlyerOneLinkApi).fetchOneLinkData(segments[0], segments[1]) }
            .map { data -> buildOneLink(data).toDynamicLink() ?: throw NoSuchElementException("No dynamic link in $link") }
    }

    /**
     * Wraps the link's raw deep link data with no further loading.
     */
    fun handleDynamicLink(link: DynamicLink): Single<LinkResult> = Single.just(LinkResult(link.deepLinkData))

    /**
     * deepLinkData goes in twice: decoded as share params and raw in the analytics params,
     * alongside afSub1 and deepLinkSub3.
     */
    fun buildOneLink(data: AppsFlyerOneLinkData): AppsFlyerOneLink =
        AppsFlyerOneLink(
            data.pid,
            data.campaign,
            data.isDeferred,
            data.deepLinkType,
            decodeShareParams(data.deepLinkType, data.deepLinkData),
            parseSuperscoreId(data.afSub1, data.deepLinkType),
            decodeReferrerParams(data.deepLinkSub3),
            AnalyticsParams(
                data.deepLinkData,
                data.afSub1,
                data.deepLinkSub3
            )
        )

    /**
     * The type picks the JSON class. Both ticket types share one class, any other type starting
     * with "superscore" uses UriSchemeShareParams, and an unknown or null type, or null data,
     * gives null.
     */
    fun decodeShareParams(type: String?, data: String?): ShareParams? = when (type) {
        "web_view_articles" -> data?.decodeBase64(ShareParams.ArticleShareParams::class.java)
        "social_profile_share" -> data?.decodeBase64(ShareParams.UserShareParams::class.java)
        "social_post_share" -> data?.decodeBase64(ShareParams.PostShareParams::class.java)
        "social_video_share" -> data?.decodeBase64(ShareParams.VideoShareParams::class.java)
        "ticket_share", "social_ticket_share" -> data?.decodeBase64(ShareParams.TicketShareParams::class.java)
        "social_community_share" -> data?.decodeBase64(ShareParams.CommunityShareParams::class.java)
        "social_analysis_share" -> data?.decodeBase64(ShareParams.AnalysisShareParams::class.java)
        "game_share" -> data?.decodeBase64(ShareParams.GameShareParams::class.java)
        "redeem_share" -> data?.decodeBase64(ShareParams.RafShareParams::class.java)
        "super_prono.liga_invite" ->
            data?.decodeBase64(ShareParams.SuperPronoShareParams::class.java)
        else -> if (type != null && type.startsWith("superscore")) {
            data?.decodeBase64(ShareParams.UriSchemeShareParams::class.java)
        } else {
            null
        }
    }

    /**
     * deep_link_sub3 carries ReferrerParams as Base64 JSON.
     */
    fun decodeReferrerParams(data: String?): ReferrerParams? =
        data?.decodeBase64(ReferrerParams::class.java)

    /**
     * The receiver is decoded as unwrapped Base64, then parsed as JSON into clazz. Bad Base64 or
     * bad JSON yields null instead of throwing.
     */
    private fun <T> String.decodeBase64(clazz: Class<T>): T? =
        runCatching {
            gson.fromJson(
                String(Base64.decode(toByteArray(), Base64.NO_WRAP)),
                clazz
            )
        }.getOrNull()

    // Without an explicit id, a superscore share type carries the id after '#'.
    fun parseSuperscoreId(data: String?, shareType: String?): String? =
        data ?: shareType
            ?.takeIf { it.startsWith("superscore") }
            ?.substringAfter("#", "")
            ?.takeUnless { it.isBlank() }
}
