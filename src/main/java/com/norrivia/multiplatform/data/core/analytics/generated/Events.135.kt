package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Analytics event payloads for reopening an account, ReopenAccountKYCClose and ReopenAccountKYCComplete. Each carries a username hash and the shared event fields, and has a secondary constructor that fills in the fixed event name, action and owner.
object Events {

    /**
     * Serialization uses the primary constructor, so name, action and owner are written out as
     * ordinary fields.
     */
    @Serializable
    data class ReopenAccountKYCClose(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only category and label vary. Name, action and owner are fixed here, and an omitted
         * category or label stays null.
         */
        constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash,
            "Reopen_Account_KYC_Close",
            "Reopen_Account",
            category,
            "player_account_management",
            label
        )
    }

    @Serializable
    data class ReopenAccountKYCComplete(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares action and owner with ReopenAccountKYCClose; only the event name differs.
         */
        constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash,
            "Reopen_Account_KYC_Complete",
            "Reopen_Account",
            category,
            "player_account_management",
            label
        )
    }

}
