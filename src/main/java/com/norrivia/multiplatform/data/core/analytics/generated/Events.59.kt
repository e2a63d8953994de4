package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class DepositReminderClosed(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so callers pass only action and label; kotlinx
         * serialization still writes and reads all five fields through the primary constructor.
         */
        constructor(action: String? = null, label: String? = null) :
            this("Deposit_Reminder_Closed", action, "Deposit", "wallet", label)
    }

    @Serializable
    data class DepositReminderShown(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares category and owner with the closed event; only the name differs.
         */
        constructor(action: String? = null, label: String? = null) :
            this("Deposit_Reminder_Shown", action, "Deposit", "wallet", label)
    }

}
