package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// This excerpt of the object Events shows the deposit intent and deposit limit event payloads.
// Members used here that are declared elsewhere, in EventPayload:
// val name: String
// val action: String?
// val category: String?
// val owner: String?
// val label: String?
object Events {

    @Serializable
    data class DepositIntent(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, action and owner, so events built through this constructor always carry the
         * same constants; the primary constructor, used for deserialization, accepts any values.
         */
        constructor(
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Deposit_Intent",
            action = "Intent",
            category = category,
            owner = "wallet",
            label = label,
        )
    }

    @Serializable
    data class DepositLimit(
        override val action: String?,
        val source: String?,
        override val label: String?,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Unlike DepositIntent, action is left to the caller here; only name, category and owner
         * are fixed, and source is an extra field outside EventPayload.
         */
        constructor(
            action: String? = null,
            source: String? = null,
            label: String? = null,
        ) : this(
            action = action,
            source = source,
            label = label,
            name = "Deposit_Limit",
            category = "Deposit",
            owner = "wallet",
        )
    }

}
