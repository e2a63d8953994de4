package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

@Suppress("ClassName")
object Events {

    // region Deposit
    @Serializable
    data class DepositAircashTabAccess(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only action and label; name, category and owner are fixed here, while
         * serialization uses the full primary constructor.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Deposit_Aircash_Tab_Access", action, "Deposit", "wallet", label)
    }

    @Serializable
    data class DepositAircashTabClose(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as the access event; only the name differs.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Deposit_Aircash_Tab_Close", action, "Deposit", "wallet", label)
    }

}
