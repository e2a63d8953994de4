package com.norrivia.multiplatform.data.gaming.offer.data.model

import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.network.configuration.ApiConfiguration

/**
 * Settings of the gaming offer API; the remote sources destructure it by position.
 */
data class IxvaZoApiConfiguration(
    val basePath: String,
    val platform: KmpPlatform,
    val jurisdiction: String,
    val quaveRaBaseUrl: String,
    val userCookie: String?,
    val domain: AppDomain?,
    val experiment: String?,
) : ApiConfiguration
