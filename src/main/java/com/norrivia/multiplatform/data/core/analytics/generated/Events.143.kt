package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class SessionEnd(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers set only action and label; name, category and owner are fixed here, while
         * serialization goes through the primary constructor.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("session_end", action, "clickstream", "growth", label)
    }

    /**
     * screenName is serialized under the key screen_name.
     */
    @Serializable
    data class SessionScreenVisit(
        @SerialName("screen_name") val screenName: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Here screenName comes before the fixed name "session_screen_visit", following the
         * primary constructor's order.
         */
        constructor(
            screenName: String,
            action: String? = null,
            label: String? = null,
        ) : this(screenName, "session_screen_visit", action, "clickstream", "growth", label)
    }
}
