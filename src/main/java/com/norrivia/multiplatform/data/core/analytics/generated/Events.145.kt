package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Decoding always goes through the primary constructor, so name, category and owner come from
     * the input and may differ from the fixed values the secondary constructor sets. With no
     * defaults there, every field must be present when decoding, even the nullable ones. Keys use
     * the snake_case names given.
     */
    @Serializable
    data class SessionType(
        @SerialName("utm_campaign") val utmCampaign: String,
        @SerialName("utm_source") val utmSource: String,
        @SerialName("utm_medium") val utmMedium: String,
        @SerialName("utm_content") val utmContent: String?,
        @SerialName("utm_term") val utmTerm: String?,
        @SerialName("af_campaign") val afCampaign: String?,
        @SerialName("af_partner_id") val afPartnerId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            utmCampaign: String,
            utmSource: String,
            utmMedium: String,
            utmContent: String? = null,
            utmTerm: String? = null,
            afCampaign: String? = null,
            afPartnerId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            utmCampaign = utmCampaign,
            utmSource = utmSource,
            utmMedium = utmMedium,
            utmContent = utmContent,
            utmTerm = utmTerm,
            afCampaign = afCampaign,
            afPartnerId = afPartnerId,
            name = "session_type",
            action = action,
            category = "clickstream",
            owner = "growth",
            label = label
        )
    }

}
