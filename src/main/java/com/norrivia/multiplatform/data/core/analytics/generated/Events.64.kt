package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    // The no-name constructor fills in the event's fixed name, action, category and owner.
    @Serializable
    data class ForgotPasswordOpen(
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?
    ) : EventPayload() {
        /**
         * Serialization goes through the primary constructor, so decoded payloads keep whatever
         * field values they carry. Only call sites get these fixed ones.
         */
        constructor(label: String? = null) : this(
            name = "Forgot_Password_Open",
            action = "Open",
            category = "Login",
            owner = "player_account_management",
            label = label
        )
    }

    /**
     * Shares category and owner with ForgotPasswordOpen. The two events differ only in name and
     * action.
     */
    @Serializable
    data class ForgotPasswordSendEmailAttempt(
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?
    ) : EventPayload() {
        /**
         * Label defaults to null, so a bare call still sends the fixed fields.
         */
        constructor(label: String? = null) : this(
            name = "Forgot_Password_Send_Email_Attempt",
            action = "Attempt",
            category = "Login",
            owner = "player_account_management",
            label = label
        )
    }
}
