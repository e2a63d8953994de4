package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Typed event payloads.
 * Fields declared with a default (`null`) are optional; the rest are required.
 */
object Events {

    /**
     * The primary constructor also takes name and owner, so both get serialized; the secondary
     * constructor pins them to this event's fixed values.
     */
    @Serializable
    data class NuveiCashierWithdrawalRequestCreated(override val action: String?, override val label: String?, val wdRequestId: String, val amount: String, val currency: String, override val name: String, override val category: String?, override val owner: String?) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(action: String? = null, label: String? = null, wdRequestId: String, amount: String, currency: String, category: String? = null) : this(action, label, wdRequestId, amount, currency, "Nuvei_Cashier_Withdrawal_Request_Created", category, "wallet")
    }

}
