package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class BonusPageDetails(
        override val action: String?,
        override val label: String?,
        val bonusName: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name "Bonus_Page_Details", category "Bonus" and owner "bonus_and_comms", so
         * callers supply only bonusName plus optional action and label.
         */
        constructor(action: String? = null, label: String? = null, bonusName: String) : this(
            action,
            label,
            bonusName,
            "Bonus_Page_Details",
            "Bonus",
            "bonus_and_comms",
        )
    }

    @Serializable
    data class BottomMenuInteraction(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Arguments map by position, so "Bottom Menu" becomes action and "Interaction" becomes
         * category.
         */
        constructor(label: String? = null) : this(
            label,
            "Bottom_Menu_Interaction",
            "Bottom Menu",
            "Interaction",
            "postbet",
        )
    }

}
