package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    /**
     * Serialization uses the primary constructor, so name and owner are sent with the payload.
     * Callers use the secondary constructor, which fixes both and requires only cd3.
     */
    @Serializable
    data class NuveiCashierInteraction(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        override val name: String,
        override val category: String?,
        override val owner: String?
    ) : EventPayload() {
        // Fixed event name and owner for the cashier interaction event.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            category: String? = null
        ) : this(action, label, cd3, "Nuvei_Cashier_Interaction", category, "wallet")
    }

    /**
     * Same shape as NuveiCashierInteraction; only the fixed event name differs.
     */
    @Serializable
    data class NuveiCashierOpen(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        override val name: String,
        override val category: String?,
        override val owner: String?
    ) : EventPayload() {
        // Fixed event name and owner for the cashier open event.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            category: String? = null
        ) : this(action, label, cd3, "Nuvei_Cashier_Open", category, "wallet")
    }
}
