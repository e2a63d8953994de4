package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public object Events {
    @Serializable
    public data class SessionAttribution(
        @SerialName("session_attribution_type")
        val sessionAttributionType: SessionAttributionType,
        @SerialName("attribution_content")
        val attributionContent: AttributionContent,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fills name, category and owner with fixed values (category "clickstream", owner
         * "growth"), so callers can supply only the attribution fields, action and label.
         */
        public constructor(
            sessionAttributionType: SessionAttributionType,
            attributionContent: AttributionContent,
            action: String? = null,
            label: String? = null,
        ) : this(sessionAttributionType, attributionContent, "session_attribution", action, "clickstream", "growth", label)
    }

    @Serializable
    public data class SerProValidationError(
        public val errorMessage: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Unlike SessionAttribution, the action is fixed here as "Activate"; only label remains
         * optional.
         */
        public constructor(errorMessage: String, label: String? = null) :
            this(errorMessage, "SerProValidationError", "Activate", "Registration", "player_account_management", label)
    }
}
