package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    /**
     * Serialization goes through the primary constructor, so a decoded payload keeps whatever
     * name, action, category and owner it carried. Only the secondary constructor guarantees the
     * fixed values.
     */
    @Serializable
    data class RegistrationMultiStep(
        val bonusBannerShow: Boolean?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        constructor(
            bonusBannerShow: Boolean? = null,
            label: String? = null
        ) : this(
            bonusBannerShow,
            "Registration_MultiStep",
            "Register",
            "Registration",
            "player_account_management",
            label
        )
    }

    /**
     * Same shape as RegistrationMultiStep, but label is the only caller-supplied field.
     */
    @Serializable
    data class RegistrationOpenMyInboxAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        constructor(
            label: String? = null
        ) : this(
            "Registration_OpenMyInboxAttempt",
            "Register",
            "Registration",
            "player_account_management",
            label
        )
    }
}
