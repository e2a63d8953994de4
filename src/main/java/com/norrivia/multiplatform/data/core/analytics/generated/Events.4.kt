package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class AdditionalDocumentError(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * This constructor fixes the event name and owner; kotlinx.serialization uses the primary
         * constructor, so decoded events keep whatever name and owner were stored.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            "Additional_Document_Error",
            action,
            category,
            "player_account_management",
            label,
        )
    }

    @Serializable
    data class AdditionalDocumentIntent(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed owner as the error event; only the name differs.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            "Additional_Document_Intent",
            action,
            category,
            "player_account_management",
            label,
        )
    }
}
