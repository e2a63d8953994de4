package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class HomepageOpened(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers set only action, category and label here; name and owner are fixed so every
         * HomepageOpened built this way reports the same event identity.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "homepage-opened",
            action = action,
            category = category,
            owner = "web_platform",
            label = label,
        )
    }

    @Serializable
    data class InGameClick(
        val type: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only type varies; every other field is fixed for each in-game click.
         */
        constructor(
            type: String,
        ) : this(
            type = type,
            name = "InGame_Click",
            action = "InGame Click",
            category = "Gaming",
            owner = "-",
            label = "InGame Click",
        )
    }

}
