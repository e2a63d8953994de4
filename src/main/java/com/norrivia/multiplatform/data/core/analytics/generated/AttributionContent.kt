/*
 * Describes where a visit came from as one of two serializable variants: a single push identifier,
 * or a group of link fields that may each be null.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class AttributionContent {
    @Serializable
    public data class PushId(
        @SerialName("push_id")
        public val pushId: String,
    ) : AttributionContent()

    @Serializable
    public data class LinkPayload(
        public val source: String?,
        public val medium: String?,
        public val campaign: String?,
        @SerialName("deep_link_content")
        public val deepLinkContent: String?,
        @SerialName("share_params")
        public val shareParams: String?,
        @SerialName("promo_code")
        public val promoCode: String?,
        @SerialName("referral_params")
        public val referralParams: String?,
    ) : AttributionContent()
}
