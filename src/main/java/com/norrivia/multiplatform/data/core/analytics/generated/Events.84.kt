package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class LoginOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Callers use this overload, which fixes name, action and owner. The primary constructor
         * keeps them as properties so they are serialized and can be read back.
         */
        constructor(
            category: String? = null,
            label: String? = null
        ) : this(
            name = "Login_Open",
            action = "Login",
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class LoginSuccessful(
        val loginMethod: String,
        val hashEmail: String,
        val userId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Uses the same owner as LoginOpen. hashEmail is stored exactly as passed, and no hashing
         * happens here.
         */
        constructor(
            loginMethod: String,
            hashEmail: String,
            userId: String,
            category: String? = null,
            label: String? = null
        ) : this(
            loginMethod = loginMethod,
            hashEmail = hashEmail,
            userId = userId,
            name = "Login_Successful",
            action = "Complete",
            category = category,
            owner = "player_account_management",
            label = label
        )
    }
}
