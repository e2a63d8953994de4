package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class Tutorial(
        val title: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name "Tutorial", category "Interaction" and owner "offer", so callers pass only
         * title, action and label.
         */
        constructor(
            title: String,
            action: String? = null,
            label: String? = null,
        ) : this(title, "Tutorial", action, "Interaction", "offer", label)
    }


    @Serializable
    data class TimeFilter(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name "Time_Filter" and owner "postbet", while the caller still chooses the
         * category.
         */
        constructor(
            label: String? = null,
            action: String? = null,
            category: String? = null,
        ) : this(label, "Time_Filter", action, category, "postbet")
    }

}
