package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    /**
     * Serialization goes through the primary constructor, so name, action, category, owner and
     * label are written and read as ordinary fields. Decoded values come from the input; only the
     * two-argument constructor supplies the fixed ones.
     */
    @Serializable
    data class SportMenuClick(
        val menuType: String,
        val menuValue: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category, owner and label.
        constructor(menuType: String, menuValue: String) : this(
            menuType,
            menuValue,
            "Sport_Menu_Click",
            "Click Item",
            "Interaction",
            "postbet",
            "Close",
        )
    }

    /**
     * Differs from SportMenuClick only in name and action. Category, owner and label are the same.
     */
    @Serializable
    data class SportMenuClose(
        val menuType: String,
        val menuValue: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category, owner and label.
        constructor(menuType: String, menuValue: String) : this(
            menuType,
            menuValue,
            "Sport_Menu_Close",
            "Sport Menu",
            "Interaction",
            "postbet",
            "Close",
        )
    }
}
