package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Each event is a payload whose name, action, category and owner are constants, so callers usually
 * pass only the optional label.
 */
public object Events {
    /**
     * Decoding uses the primary constructor, so all five fields come from the data and are not
     * reset to the fixed values.
     */
    @Serializable
    public data class BonusInteractHelp(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        public constructor(label: String? = null) : this(
            label,
            "Bonus_Interact_Help",
            "Interact",
            "Bonus",
            "bonus_and_comms",
        )
    }

    @Serializable
    public data class BonusNavigateAccountDropdown(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        public constructor(label: String? = null) : this(
            label,
            "Bonus_Navigate_Account_Dropdown",
            "Navigate",
            "Bonus",
            "bonus_and_comms",
        )
    }

}
