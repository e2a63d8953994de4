package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class JalvedorOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so callers pass only action and label; serialization uses
         * the full primary constructor.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this(
            name = "Jalvedor_Open",
            action = action,
            category = "Betting",
            owner = "bmb",
            label = label,
        )
    }

    @Serializable
    data class JalvedorExpandPotentialPayout(
        override val label: String?,
        val bonusName: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * bonusName has no default and must be supplied; action is fixed to "PotentialPayout",
         * unlike JalvedorOpen.
         */
        constructor(
            label: String? = null,
            bonusName: String,
        ) : this(
            label = label,
            bonusName = bonusName,
            name = "Jalvedor_expand_potential_payout",
            action = "PotentialPayout",
            category = "Betting",
            owner = "bmb",
        )
    }
}
