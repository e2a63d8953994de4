package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    /**
     * All five fields stay in the primary constructor so serialization covers them.
     */
    @Serializable
    data class ReopenLoginAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Fixes name, action and owner, so callers pass only category and label, both null by
         * default.
         */
        constructor(
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Reopen_Login_Attempt",
            action = "Login",
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

    @Serializable
    data class ReopenLoginOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Shares action and owner with ReopenLoginAttempt; only name differs.
         */
        constructor(
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Reopen_Login_Open",
            action = "Login",
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }
}
