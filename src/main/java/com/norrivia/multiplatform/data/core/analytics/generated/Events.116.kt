package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each event payload type is nested here and extends EventPayload.
 */
object Events {

    /**
     * The SerialName values are the emitted JSON keys, so renaming a property leaves the wire
     * format unchanged. No primary parameter has a default, so decoding fails when any key is
     * missing, even a nullable one.
     */
    @Serializable
    data class NuveiCashierSuggestedAmountClick(
        @SerialName("action")
        override val action: String?,
        @SerialName("label")
        override val label: String?,
        @SerialName("cd3")
        val cd3: String,
        @SerialName("selected_value")
        val selectedValue: String,
        @SerialName("name")
        override val name: String,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            selectedValue: String,
            category: String? = null
        ) : this(action, label, cd3, selectedValue, "Nuvei_Cashier_Suggested_Amount_Click", category, "wallet")
    }

    /**
     * Positional calls to the primary constructor follow this parameter order, not the first
     * event's. The JSON keys are fixed by SerialName either way.
     */
    @Serializable
    data class NuveiCashierUnknownEvent(
        @SerialName("payload")
        val payload: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            payload: String,
            action: String? = null,
            category: String? = null,
            label: String? = null
        ) : this(payload, "Nuvei_Cashier_Unknown_Event", action, category, "wallet", label)
    }
}
