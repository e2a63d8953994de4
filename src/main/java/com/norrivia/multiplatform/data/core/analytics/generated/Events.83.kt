package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class LoginHomeBanner(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes the event name and owner; action, category and label stay null unless passed.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("Login_Home_Banner", action, category, "player_account_management", label)
    }

    @Serializable
    data class LoginNewHeader(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only the label varies here; the name, action "Click", category "Account" and owner are
         * fixed, so every call logs the same header click.
         */
        constructor(
            label: String? = null,
        ) : this("Login_new_header", "Click", "Account", "player_account_management", label)
    }
}
