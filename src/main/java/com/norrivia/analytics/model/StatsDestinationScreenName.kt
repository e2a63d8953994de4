/*
 * Maps the screen a stats click leads to onto proto3 enum numbers 0 to 4, with ADAPTER converting
 * between those numbers and the constants inside Wire messages.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Screen a stats click leads to.
 */
enum class StatsDestinationScreenName(
    override val value: Int,
) : WireEnum {
    /**
     * Number 0, also passed to EnumAdapter below as its identity constant.
     */
    STATS_MATCH_STATUS_UNSPECIFIED(0),
    MATCH_DETAILS(1),
    TEAM_DETAILS(2),
    COMPETITION_DETAILS(3),
    PLAYER_DETAILS(4),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StatsDestinationScreenName> = object : EnumAdapter<StatsDestinationScreenName>(
            StatsDestinationScreenName::class,
            Syntax.PROTO_3,
            STATS_MATCH_STATUS_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): StatsDestinationScreenName? = StatsDestinationScreenName.fromValue(value)
        }

        /**
         * Returns null for any number outside 0 to 4, such as 5 or -1, instead of throwing;
         * ADAPTER's fromValue delegates here.
         */
        @JvmStatic
        public fun fromValue(value: Int): StatsDestinationScreenName? = when (value) {
            0 -> STATS_MATCH_STATUS_UNSPECIFIED
            1 -> MATCH_DETAILS
            2 -> TEAM_DETAILS
            3 -> COMPETITION_DETAILS
            4 -> PLAYER_DETAILS
            else -> null
        }
    }
}
