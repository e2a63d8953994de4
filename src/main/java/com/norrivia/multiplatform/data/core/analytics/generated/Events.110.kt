package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Generated analytics event payloads for the Nuvei cashier.
object Events {
    /**
     * Serialization uses the primary constructor, so decoded name and owner come from the payload
     * rather than these fixed values.
     */
    @Serializable
    data class NuveiCashierCardRegistrationSuccess(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Callers set only action, category and label, each defaulting to null; name and owner are
         * fixed so every instance reports this event under the "wallet" owner.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Nuvei_Cashier_Card_Registration_Success",
            action = action,
            category = category,
            owner = "wallet",
            label = label,
        )
    }

    @Serializable
    data class NuveiCashierContactSupport(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Same fixed owner as the card registration event, with its own event name.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Nuvei_Cashier_Contact_Support",
            action = action,
            category = category,
            owner = "wallet",
            label = label,
        )
    }

}
