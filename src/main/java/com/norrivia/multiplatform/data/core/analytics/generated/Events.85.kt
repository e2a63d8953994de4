package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class LottoOpen(
        @SerialName("screen_name") val screenName: String?,
        @SerialName("lotto_id") val lottoId: String?,
        @SerialName("lotto_offer_id") val lottoOfferId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Fills in name "lotto_open", category "clickstream" and owner "lotto". Deserialization
         * uses the primary constructor, so decoded events take these three values from the payload
         * instead.
         */
        constructor(
            screenName: String? = null,
            lottoId: String? = null,
            lottoOfferId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(screenName, lottoId, lottoOfferId, "lotto_open", action, "clickstream", "lotto", label)
    }

    @Serializable
    data class MEBBBannerClick(
        @SerialName("competition_count") val competitionCount: Int,
        @SerialName("match_count") val matchCount: Int,
        @SerialName("Location") val location: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner the same way. The "Location" key keeps its capital L, so
         * changing it renames the field in the serialized payload.
         */
        constructor(
            competitionCount: Int,
            matchCount: Int,
            location: String,
            action: String? = null,
            label: String? = null,
        ) : this(competitionCount, matchCount, location, "MEBB_Banner_Click", action, "BetBuilder", "BMB", label)
    }

}
