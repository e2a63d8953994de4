/*
 * Maps the lineup view shown at a stats click onto proto3 enum numbers 0 to 3, with ADAPTER
 * converting between numbers and constants for Wire messages.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Lineup view shown when a stats click happened.
 */
enum class StatsLineupState(
    override val value: Int,
) : WireEnum {
    /**
     * Number 0, given to EnumAdapter as its identity constant.
     */
    STATS_LINEUP_STATE_UNSPECIFIED(0),
    LINEUP(1),
    SQUAD(2),
    FORMATION(3),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StatsLineupState> = object : EnumAdapter<StatsLineupState>(
            StatsLineupState::class,
            Syntax.PROTO_3,
            STATS_LINEUP_STATE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): StatsLineupState? = StatsLineupState.fromValue(value)
        }

        /**
         * Returns null for numbers outside 0 to 3, such as 4; the adapter's fromValue relies on
         * this.
         */
        @JvmStatic
        public fun fromValue(value: Int): StatsLineupState? = when (value) {
            0 -> STATS_LINEUP_STATE_UNSPECIFIED
            1 -> LINEUP
            2 -> SQUAD
            3 -> FORMATION
            else -> null
        }
    }
}
