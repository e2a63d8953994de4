package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

public object Events {
    @Serializable
    public data class WelmeRixBonus(
        public val bonus: String?,
        public val welcomeOfferVersion: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, category and owner so callers set only the bonus fields, action and label;
         * the primary constructor still takes every field.
         */
        public constructor(
            bonus: String? = null,
            welcomeOfferVersion: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(bonus, welcomeOfferVersion, "WelmeRix_Bonus", action, "Deposit", "bonus_and_comms", label)
    }

    @Serializable
    public data class WidgetMinimise(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only the label varies; name, action, category and owner are fixed per event.
         */
        public constructor(label: String? = null) : this("Widget_Minimise", "Close", "PostBet", "postbet", label)
    }
}
