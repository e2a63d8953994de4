package com.norrivia.common.flag

/**
 * What RemoteFlagMapper needs for one flag: its code, the image base URL, and how the flag is drawn.
 */
data class RemoteFlagMapperInputModel(
    val flagCode: String?,
    val baseUrl: String,
    val showCircularOverlay: Boolean = false,
    val defaultIconDrawableId: Int? = null,
    val overlayBorderColorRes: Int? = null,
)
