package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds one serializable payload type per event. Each SerialName is the wire key, so renaming a
 * Kotlin property does not change the serialized output.
 */
public object Events {
    /**
     * Decoding fills every field from the JSON keys, not from the secondary constructor's fixed
     * values. A decoded payload may therefore carry any name, category or owner.
     */
    @Serializable
    public data class CarouselSlide(
        @SerialName("section_name")
        val sectionName: String,
        @SerialName("slide_index")
        val slideIndex: Int,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
        public constructor(
            sectionName: String,
            slideIndex: Int,
            action: String? = null,
            label: String? = null,
        ) : this(sectionName, slideIndex, "carousel_slide", action, "clickstream", "app-core", label)
    }

    /**
     * Unlike the other snake_case keys, the intent id is serialized as "intentId".
     */
    @Serializable
    public data class CashoutComplete(
        @SerialName("intentId")
        val intentId: String,
        @SerialName("ticket_id")
        val ticketId: String,
        @SerialName("cashout_source")
        val cashoutSource: String,
        @SerialName("result")
        val result: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        public constructor(
            intentId: String,
            ticketId: String,
            cashoutSource: String,
            result: String,
            label: String? = null,
        ) : this(intentId, ticketId, cashoutSource, result, "Cashout_Complete", "Intent", "Cashout", "cashout", label)
    }

}
