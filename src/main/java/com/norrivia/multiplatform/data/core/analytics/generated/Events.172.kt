package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class WidgetShowTickets(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so every instance reports the same identifiers; callers
         * set only action and label, which default to null.
         */
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            name = "Widget_ShowTickets",
            action = action,
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }

    /**
     * Action is declared before name, so kotlinx.serialization encodes fields in that order,
     * unlike WidgetShowTickets.
     */
    @Serializable
    data class WidgetTicketHeader(
        override val action: String?,
        override val name: String,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            action = action,
            name = "WidgetTicket_Header",
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }

}
