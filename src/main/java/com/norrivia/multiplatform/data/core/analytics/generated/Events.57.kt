package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Two serializable deposit event payloads, DepositOnlineErrors and DepositOptionChosen. Both extend
// EventPayload and override its name, action, category, owner and label.
object Events {

    /** Event logged for errors during an online deposit. */
    @Serializable
    data class DepositOnlineErrors(
        val transactionId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(
            transactionId: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(transactionId, "Deposit_Online_Errors", action, category, "wallet", label)
    }

    /** Event logged when the user chooses a deposit option. */
    @Serializable
    data class DepositOptionChosen(
        val whichOption: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner.
        constructor(
            whichOption: String,
            label: String? = null,
        ) : this(whichOption, "Deposit_Option_Chosen", "Choose", "Deposit", "player_experience", label)
    }
}
