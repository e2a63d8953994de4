package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Members of EventPayload overridden below:
// abstract val action: String?
// abstract val category: String?
// abstract val label: String?
// abstract val name: String
// abstract val owner: String?
data object Events {
    /**
     * The primary constructor lists name and owner so that serialization, which uses
     * primary-constructor properties, writes and restores them. Its argument order (name after
     * userId) differs from the secondary's, so positional calls must match whichever constructor
     * they target.
     */
    @Serializable
    data class PromoHub(
        override val action: String?,
        override val label: String?,
        val promoId: String?,
        val bonusId: String?,
        val userId: String?,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            promoId: String? = null,
            bonusId: String? = null,
            userId: String? = null,
            category: String? = null,
        ) : this(action, label, promoId, bonusId, userId, "Promo_Hub", category, "bonus_and_comms")
    }

    /**
     * The secondary constructor leaves only label caller-chosen. The primary takes all five in
     * name, action, category, owner, label order, for deserialization.
     */
    @Serializable
    data class RegisterAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        constructor(
            label: String? = null,
        ) : this("Register_Attempt", "Register", "Registration", "player_account_management", label)
    }
}
