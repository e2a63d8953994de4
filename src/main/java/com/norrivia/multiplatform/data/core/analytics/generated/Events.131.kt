package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class RegistrationSecondStepEntriesContinue(
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name and owner so callers pass only action, category and label; the primary
         * constructor remains for deserialization, which takes name and owner from the payload
         * instead.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("RegistrationSecondStep_Entries_Continue", action, category, "player_account_management", label)
    }

    @Serializable
    data class RegistrationSecondStepEntriesErrors(
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed owner as the Continue event; only the name string differs.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("RegistrationSecondStep_Entries_Errors", action, category, "player_account_management", label)
    }
}
