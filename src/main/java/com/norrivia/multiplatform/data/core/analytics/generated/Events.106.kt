package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// This excerpt of the Events object holds the My Bets sidebar and switcher analytics payloads.
object Events {
    /**
     * Serialization uses the primary constructor, so decoded payloads keep their stored name and
     * action, not these defaults.
     */
    @Serializable
    data class MyBetsSwitcher(
        val type: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only type and label; the other fields are fixed here, so every switcher
         * event reports "MyBets_Switcher" opened under PostBet.
         */
        constructor(type: String, label: String? = null) : this(
            type = type,
            name = "MyBets_Switcher",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }

    @Serializable
    data class MyBetsSidebar(
        val type: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed values as MyBetsSwitcher except the name; status is also required.
         */
        constructor(type: String, status: String, label: String? = null) : this(
            type = type,
            status = status,
            name = "MyBets_Sidebar",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }
}
