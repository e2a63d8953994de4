package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    /**
     * The primary constructor holds every field, so kotlinx.serialization writes and reads the
     * fixed values too.
     */
    @Serializable
    public data class ReopenAccountKYCAttempt(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers use this constructor. It fixes name, action and owner so that only usernameHash,
         * category and label vary.
         */
        public constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null,
        ) : this(
            usernameHash = usernameHash,
            name = "Reopen_Account_KYC_Attempt",
            action = "Reopen_Account",
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

    @Serializable
    public data class ReopenAccountKYCChooseFile(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Uses the same action and owner as ReopenAccountKYCAttempt, so only name separates the
         * two events.
         */
        public constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null,
        ) : this(
            usernameHash = usernameHash,
            name = "Reopen_Account_KYC_Choose_File",
            action = "Reopen_Account",
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

}
