package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class CSChatOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action and owner, so callers pass only category and label, both null by
         * default. kotlinx.serialization builds instances through the primary constructor.
         */
        constructor(category: String? = null, label: String? = null) : this(
            "CS_Chat_Open",
            "Zendesk_Loading_Timeout",
            category,
            "player_account_management",
            label,
        )
    }

    @Serializable
    data class CSEmailWindow(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed action and owner as CSChatOpen; only the event name differs.
         */
        constructor(category: String? = null, label: String? = null) : this(
            "CS_Email_Window",
            "Zendesk_Loading_Timeout",
            category,
            "player_account_management",
            label,
        )
    }
}
