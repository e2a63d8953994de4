package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the event payload classes that share the EventPayload base.
 */
object Events {

    @Serializable
    data class MultimediaRequestResult(
        @SerialName("content_type") val contentType: MultimediaContentType?,
        @SerialName("match_id") val matchId: String?,
        @SerialName("sport_id") val sportId: String?,
        @SerialName("is_successful") val isSuccessful: Boolean?,
        @SerialName("request_location") val requestLocation: MultimediaRequestLocation?,
        val reason: String?,
        val position: MultimediaPosition?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner.
        constructor(
            contentType: MultimediaContentType? = null,
            matchId: String? = null,
            sportId: String? = null,
            isSuccessful: Boolean? = null,
            requestLocation: MultimediaRequestLocation? = null,
            reason: String? = null,
            position: MultimediaPosition? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            contentType = contentType,
            matchId = matchId,
            sportId = sportId,
            isSuccessful = isSuccessful,
            requestLocation = requestLocation,
            reason = reason,
            position = position,
            name = "multimedia_request_result",
            action = action,
            category = "clickstream",
            owner = "stats",
            label = label,
        )
    }
}
