/*
 * Holds a link's five utm_* values. The Uri constructor reads each one by its key and leaves
 * missing ones null, and toMap returns only the set ones under those same keys. A link carrying
 * just utm_source=x therefore maps to {utm_source=x}.
 */
package com.norrivia.core.link

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Campaign attribution carried by a link's utm_* query parameters.
 */
@Parcelize
data class UtmParams(
    val source: String?,
    val campaign: String?,
    val content: String?,
    val medium: String?,
    val terms: String?,
) : Parcelable {

    /**
     * A key that is present with no value, as in "?utm_source=", reads as an empty string, and
     * toMap keeps it.
     */
    constructor(uri: Uri) : this(
        source = uri.getQueryParameter(UTM_SOURCE),
        campaign = uri.getQueryParameter(UTM_CAMPAIGN),
        content = uri.getQueryParameter(UTM_CONTENT),
        medium = uri.getQueryParameter(UTM_MEDIUM),
        terms = uri.getQueryParameter(UTM_TERM),
    )

    /**
     * The params that are set, keyed by their query parameter names.
     */
    fun toMap(): Map<String, String> = listOf(
        UTM_SOURCE to source,
        UTM_MEDIUM to medium,
        UTM_CAMPAIGN to campaign,
        UTM_CONTENT to content,
        UTM_TERM to terms,
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    /**
     * One set of key names shared by the constructor and toMap, so the keys that are read and the
     * keys that are written always match.
     */
    private companion object {
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_CONTENT = "utm_content"
        const val UTM_TERM = "utm_term"
    }
}
