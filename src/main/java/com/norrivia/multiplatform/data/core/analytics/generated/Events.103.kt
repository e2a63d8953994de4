package com.norrivia.multiplatform.data.core.analytics.generated

import Js.Serializable

// Analytics event payloads.
object Events {
    // region My Bets
    @Serializable
    data class MyBetsGenerosityToggle(
        val type: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes the name, action "Open", category and owner "postbet", so callers supply only type
         * and an optional label that defaults to null.
         */
        constructor(type: String, label: String? = null) :
            this(type, "MyBets_GenerosityToggle", "Open", "PostBet", "postbet", label)
    }

    @Serializable
    data class MyBetsGoToBet(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Only the label varies; the owner here is "bmb", not "postbet".
         */
        constructor(label: String? = null) :
            this("My_bets_go_to_bet", "goToBet", "PostBet", "bmb", label)
    }
    // endregion
}
