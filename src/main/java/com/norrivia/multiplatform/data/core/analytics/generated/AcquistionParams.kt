/*
 * Holds campaign and link details as a kotlinx serializable record; every field is a nullable
 * string, and the deep-link, promo and referral fields use snake_case keys when serialized.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AcquistionParams(
    val source: String?,
    val medium: String?,
    val campaign: String?,
    @SerialName("deep_link")
    val deepLink: String?,
    @SerialName("deep_link_params")
    val deepLinkParams: String?,
    @SerialName("promo_code")
    val promoCode: String?,
    @SerialName("referral_params")
    val referralParams: String?,
)
