package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Registration event payloads: serializable data classes that extend EventPayload and override its
// name, action, category, owner and label members.
object Events {

    @Serializable
    data class RegisterButtonClicked(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Fixes name, category and owner so callers pass only action and label. The full primary
         * constructor is what serialization uses, so decoded values are kept even if they differ
         * from these.
         */
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            name = "Register_Button_Clicked",
            action = action,
            category = "Account",
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class RegisterNewHeader(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Unlike RegisterButtonClicked, action is also fixed here, to "Click", so only label
         * varies.
         */
        constructor(
            label: String? = null
        ) : this(
            name = "Register_new_header",
            action = "Click",
            category = "Account",
            owner = "player_account_management",
            label = label
        )
    }

}
