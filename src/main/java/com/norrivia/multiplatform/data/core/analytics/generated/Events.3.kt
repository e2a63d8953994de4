package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

public object Events {
    /**
     * Serialization uses the primary constructor, so name and owner are written and read like any
     * other field; create events through the secondary constructor.
     */
    @Serializable
    public data class AdditionalDocumentAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name and owner so callers pass only the optional fields, each defaulting to null.
         */
        public constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Additional_Document_Attempt",
            action = action,
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

    @Serializable
    public data class AdditionalDocumentComplete(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares the attempt event's owner; only the name differs.
         */
        public constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Additional_Document_Complete",
            action = action,
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }
}
