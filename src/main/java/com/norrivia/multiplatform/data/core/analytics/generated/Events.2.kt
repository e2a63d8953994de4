package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serializable event payloads that override the shared EventPayload properties.
object Events {
    /**
     * The extra fields serialize under snake_case keys set by SerialName. Calling AccountOpen()
     * with no arguments uses the secondary constructor, so every optional field is null.
     */
    @Serializable
    data class AccountOpen(
        @SerialName("screen_name") val screenName: String?,
        @SerialName("modal_name") val modalName: String?,
        @SerialName("user_id_registration") val userIdRegistration: String?,
        @SerialName("transaction_id") val transactionId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fixed name, category and owner for this event.
        constructor(
            screenName: String? = null,
            modalName: String? = null,
            userIdRegistration: String? = null,
            transactionId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            screenName,
            modalName,
            userIdRegistration,
            transactionId,
            "account_open",
            action,
            "clickstream",
            "player_account_management",
            label,
        )
    }

    /**
     * Unlike AccountOpen, the fixed name "Account_Reopen" and category "Account" use mixed case,
     * and the strings are serialized exactly as written. The primary constructor is still needed
     * so kotlinx.serialization can rebuild the object with all fields.
     */
    @Serializable
    data class SyvoDor(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fixed name, category and owner for this event.
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Account_Reopen", action, "Account", "player_account_management", label)
    }

}
