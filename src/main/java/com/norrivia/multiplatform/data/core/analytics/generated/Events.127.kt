package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    /**
     * Serialization goes through the primary constructor, so the fixed name, action, category,
     * owner and label are written out and read back like any other field. Callers normally use the
     * secondary constructor and supply only eventStatus and darklyExpId.
     */
    @Serializable
    data class RegistrationContinue(
        val eventStatus: String?,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(eventStatus: String? = null, darklyExpId: String? = null) : this(
            eventStatus,
            darklyExpId,
            "Registration_Continue",
            "Register",
            "Account",
            "player_account_management",
            "Open",
        )
    }

    /**
     * Same action, category, owner and label as RegistrationContinue. Only the name differs, and
     * there is no eventStatus.
     */
    @Serializable
    data class RegistrationDisplayOptions(
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(darklyExpId: String? = null) : this(
            darklyExpId,
            "Registration_DisplayOptions",
            "Register",
            "Account",
            "player_account_management",
            "Open",
        )
    }

}
