package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class WidgetOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers set only the label; the other four values are fixed here, yet all five fields
         * are serialized.
         */
        constructor(label: String? = null) : this("Widget_Open", "Open", "PostBet", "postbet", label)
    }

    @Serializable
    data class WidgetMultipleOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares WidgetOpen's fixed action, category and owner; only the event name differs.
         */
        constructor(label: String? = null) : this("Widget_MultipleOpen", "Open", "PostBet", "postbet", label)
    }
}
