package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

public object Events {

    @Serializable
    data class MyBetsActive(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Every field except label is fixed here, so callers can't misspell the event name. The
         * primary constructor stays for kotlinx.serialization to decode through.
         */
        public constructor(label: String? = null) : this(
            name = "MyBets_Active",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    @Serializable
    data class MyBetsGenerosityCTA(
        val type: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * type has no default and isn't an EventPayload override, but it is still serialized with
         * the other fields.
         */
        public constructor(type: String, label: String? = null) : this(
            type = type,
            name = "MyBets_GenerosityCTA",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }
}
