package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {

    /**
     * Serialization uses the primary constructor, so a decoded payload keeps whatever name,
     * category and owner it carries. Only the secondary constructor fixes them.
     */
    @Serializable
    data class JalvedorSeeBets(
        val type: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        constructor(
            type: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(type, status, "Jalvedor_SeeBets", action, "PostBet", "PostBet", label)
    }

    /**
     * Here label comes second in the primary constructor, unlike JalvedorSeeBets, so positional
     * calls to the full constructor must follow this order.
     */
    @Serializable
    data class JalvedorStakePredefined(
        val stake: String,
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner.
        constructor(
            stake: String,
            label: String? = null,
        ) : this(stake, label, "Jalvedor_Stake_Predefined", "SelectStake", "Betting", "bmb")
    }

}
