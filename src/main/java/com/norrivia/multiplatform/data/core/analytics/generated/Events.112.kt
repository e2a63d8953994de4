package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class NuveiCashierFieldError(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * This constructor fixes name to the event's literal and owner to "wallet". The primary
         * constructor takes them as parameters because kotlinx.serialization builds the object
         * from it when decoding.
         */
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            name = "Nuvei_Cashier_Field_Error",
            category = category,
            owner = "wallet",
        )
    }

    @Serializable
    data class NuveiCashierFlowRedirectPaymentMethods(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        @SerialName("checkbox_state")
        val checkboxState: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * This constructor fixes name and owner the same way. checkboxState is written under the
         * key "checkbox_state"; the other fields keep their property names.
         */
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            checkboxState: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            checkboxState = checkboxState,
            name = "Nuvei_Cashier_Flow_Redirect_Payment_Methods",
            category = category,
            owner = "wallet",
        )
    }

}
