package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class GamesBingoLegend(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Every field is fixed, so all instances built this way are equal.
         */
        constructor() : this("Games_Bingo_Legend", "Legend", "Gaming", "-", "Bingo")
    }

    @Serializable
    data class GamesCategoryChange(
        val gameNavigationTab: String,
        val darklyExpId: String?,
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner; callers supply only the tab, with experiment id
         * and label defaulting to null.
         */
        constructor(
            gameNavigationTab: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(gameNavigationTab, darklyExpId, label, "Games_Category_Change", "Category_Change", "Gaming", "-")
    }

}
