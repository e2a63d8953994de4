package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {


    /**
     * Deserialization goes through the primary constructor, so it keeps the stored name, action,
     * category and owner rather than the fixed values below.
     */
    @Serializable
    data class DepositSuccessful(
        val depositStatus: String,
        val depositAmount: String,
        val event: String,
        val hashEmail: String,
        val balance: String,
        val transactionId: String,
        val depositMethod: String,
        val transactionProvider: String,
        val currency: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, action, category and owner to fixed values so every payload built here
         * carries the same identifiers. Only label is optional and defaults to null.
         */
        constructor(
            depositStatus: String,
            depositAmount: String,
            event: String,
            hashEmail: String,
            balance: String,
            transactionId: String,
            depositMethod: String,
            transactionProvider: String,
            currency: String,
            label: String? = null
        ) : this(
            depositStatus = depositStatus,
            depositAmount = depositAmount,
            event = event,
            hashEmail = hashEmail,
            balance = balance,
            transactionId = transactionId,
            depositMethod = depositMethod,
            transactionProvider = transactionProvider,
            currency = currency,
            name = "Deposit_Successful",
            action = "Complete",
            category = "Deposit",
            owner = "wallet",
            label = label
        )
    }

}
