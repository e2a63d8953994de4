/*
 * Parcelable deep link payload; every field has a default, so it can be built with no arguments.
 */
package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

@Parcelize
public data class SocialMessagingDeepLinkData(
    val targetId: String? = null,
    val page: String? = null,
    val highlightMessageId: String? = null,
    val isStatusRequested: Boolean = false,
) : DeepLinkData()
