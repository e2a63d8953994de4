package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Each nested payload hard-codes its own name, action, category and owner.
 */
object Events {
    /**
     * Registration error event.
     *
     * @param errorMessage The registration error message
     * @param darklyExpId Darkly experiment ID associated with this error (optional)
     * @param label Event label (optional)
     */
    @Serializable
    data class RegistrationError(
        val errorMessage: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fills name, action, category and owner with this event's fixed values, so callers supply
         * only the error details; the full primary constructor stays in use for deserialization.
         */
        constructor(
            errorMessage: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            errorMessage,
            darklyExpId,
            "Registration_Error",
            "Register",
            "Registration",
            "player_account_management",
            label,
        )
    }

    /**
     * Registration input filled event.
     *
     * @param label Event label (optional)
     */
    @Serializable
    data class RegistrationInputFilled(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * With no arguments this builds the event with its fixed metadata and a null label; the
         * primary constructor needs all five values.
         */
        constructor(
            label: String? = null,
        ) : this(
            "Registration_Input_Filled",
            "Register",
            "Registration",
            "player_account_management",
            label,
        )
    }

}
