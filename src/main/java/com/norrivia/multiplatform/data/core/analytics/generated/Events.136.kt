package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class ReopenAccountKYCFileError(
        val usernameHash: String,
        val eventStatus: String,

        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only the payload fields; name, action and owner are fixed here so every
         * instance reports the same identifiers. The primary constructor keeps all five overridden
         * properties because serialization reads and writes them.
         */
        constructor(
            usernameHash: String,
            eventStatus: String,

            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash = usernameHash,
            eventStatus = eventStatus,

            name = "Reopen_Account_KYC_File_Error",
            action = "Reopen_Account",
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class ReopenAccountKYCIntent(
        val usernameHash: String,

        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares action "Reopen_Account" and owner with ReopenAccountKYCFileError, so only name
         * tells the two events apart.
         */
        constructor(
            usernameHash: String,

            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash = usernameHash,

            name = "Reopen_Account_KYC_Intent",
            action = "Reopen_Account",
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

}
