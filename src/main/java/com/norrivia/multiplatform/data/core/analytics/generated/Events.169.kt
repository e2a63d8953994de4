package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each payload here is a serializable subclass of EventPayload, with the name, action, category,
 * owner and label members it overrides.
 */
object Events {
    /**
     * Status and Origin serialize under capitalized keys, and all other fields keep their property
     * names. The primary constructor's fields, including the fixed name, are what get serialized.
     */
    @Serializable
    data class VerifyTicket(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        @SerialName("Origin") val origin: String?,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner
        constructor(
            ticketId: String,
            type: String,
            status: String,
            origin: String? = null,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(ticketId, type, status, origin, darklyExpId, "VerifyTicket", action, "PostBet", "postbet", label)
    }

    /**
     * Unlike VerifyTicket, darklyExpId is required here.
     */
    @Serializable
    data class VerifyIdentityVerifiedNotification(
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category, owner and label
        constructor(darklyExpId: String, kycStatus: String) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_VerifiedNotification",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card"
        )
    }
}
