package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class ReopenAccountKeepAccountClosed(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes name, action and owner, so callers pass only the hash plus optional category and
         * label; serialization still writes every primary-constructor field.
         */
        constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash,
            "Reopen_Account_Keep_Account_Closed",
            "Reopen_Account",
            category,
            "player_account_management",
            label
        )
    }

    @Serializable
    data class ReopenSyvoDorAccount(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Shares action "Reopen_Account" and the owner with ReopenAccountKeepAccountClosed; only
         * name tells the two choices apart.
         */
        constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash,
            "Reopen_Account_Reopen_Account",
            "Reopen_Account",
            category,
            "player_account_management",
            label
        )
    }
}
