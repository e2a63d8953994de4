package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class MyBetsPrepared(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only the label; the other four fields are fixed, so every MyBets_Prepared
         * event carries the same action, category and owner.
         */
        constructor(label: String? = null) : this(
            name = "MyBets_Prepared",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    @Serializable
    data class MyBetsResulted(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Uses the same fixed values as MyBetsPrepared; only the event name differs.
         */
        constructor(label: String? = null) : this(
            name = "MyBets_Resulted",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }
}
