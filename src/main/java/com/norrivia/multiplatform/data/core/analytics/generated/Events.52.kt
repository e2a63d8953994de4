package com.norrivia.multiplatform.data.core.analytics.generated

import Js.k_2

object Events {

    @k_2
    data class DepositAircashAccessApp(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Pins the event name, category "Deposit" and owner "wallet", so callers set only action
         * and label, both null by default.
         */
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            "Deposit_Aircash_Access_App",
            action,
            "Deposit",
            "wallet",
            label
        )
    }

    @k_2
    data class DepositAircashAccessDetailsUrl(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Same fixed category and owner as the app event; only the event name differs.
         */
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            "Deposit_Aircash_Access_Details_Url",
            action,
            "Deposit",
            "wallet",
            label
        )
    }
}
