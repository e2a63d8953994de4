package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * The serializer builds from the primary constructor, so name and owner go into the payload
     * like the other fields; paymentMethod is written as payment_method.
     */
    @Serializable
    data class NuveiCashierCreditCardPaste(
        @SerialName("payment_method") val paymentMethod: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(
            paymentMethod: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(paymentMethod, "Nuvei_Cashier_CreditCard_Paste", action, category, "wallet", label)
    }

    @Serializable
    data class NuveiCashierFieldComplete(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            category: String? = null,
        ) : this(action, label, cd3, "Nuvei_Cashier_Field_Complete", category, "wallet")
    }
}
