package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    /** Analytics event for a withdrawal request attempt. */
    @Serializable
    data class WithdrawalWithdrawRequest(
        val amount: String,
        val withdrawMethod: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers use this constructor so name, action and owner stay fixed
         * ("Withdrawal_WithdrawRequest", "Attempt", "wallet"); the full primary constructor serves
         * serialization, which needs every field.
         */
        constructor(
            amount: String,
            withdrawMethod: String,
            category: String? = null,
            label: String? = null,
        ) : this(amount, withdrawMethod, "Withdrawal_WithdrawRequest", "Attempt", category, "wallet", label)
    }

    /** Analytics event for a failed withdrawal request. */
    @Serializable
    data class WithdrawalWithdrawRequestErrors(
        val errorMessage: String,
        val withdrawMethod: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same pattern; action "Error" and its own name separate failures from the "Attempt"
         * event, with owner also "wallet".
         */
        constructor(
            errorMessage: String,
            withdrawMethod: String,
            category: String? = null,
            label: String? = null,
        ) : this(errorMessage, withdrawMethod, "Withdrawal_WithdrawRequest_Errors", "Error", category, "wallet", label)
    }

}
