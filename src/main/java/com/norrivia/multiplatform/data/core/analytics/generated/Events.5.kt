package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Each nested payload fixes its own name, category and owner in a secondary constructor.
 */
public object Events {
    /**
     * Backend_Payment_Event
     */
    @Serializable
    public data class BackendPaymentEvent(
        val transactionId: String,
        val customerId: String,
        val amount: String,
        val currency: String,
        val status: String,
        val paymentProvider: String,
        val providerReason: String,
        val paymentMethod: String,
        val errorCode: String,
        val acquirer: String,
        val paymentType: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * This constructor pins name, category and owner to fixed values, so every event built
         * through it reports the same identity; action and label default to null.
         * kotlinx.serialization decodes through the primary constructor, which accepts any values,
         * so a decoded instance keeps whatever those fields held.
         */
        public constructor(
            transactionId: String,
            customerId: String,
            amount: String,
            currency: String,
            status: String,
            paymentProvider: String,
            providerReason: String,
            paymentMethod: String,
            errorCode: String,
            acquirer: String,
            paymentType: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            transactionId = transactionId,
            customerId = customerId,
            amount = amount,
            currency = currency,
            status = status,
            paymentProvider = paymentProvider,
            providerReason = providerReason,
            paymentMethod = paymentMethod,
            errorCode = errorCode,
            acquirer = acquirer,
            paymentType = paymentType,
            name = "Backend_Payment_Event",
            action = action,
            category = "Payment",
            owner = "wallet",
            label = label,
        )
    }

}
