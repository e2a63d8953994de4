/*
 * Maps each gaming vertical to a fixed protobuf integer and back so Wire can encode and decode it.
 * The adapter hands decoding to fromValue, which returns null for any integer outside 0 to 7.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Gaming vertical a screen-open or click belongs to.
 */
enum class GamingVertical(
    override val value: Int,
) : WireEnum {
    /**
     * Zero is the proto3 default, so it is also passed below as the adapter's identity value.
     */
    GAMING_VERTICAL_UNSPECIFIED(0),
    GAMING_VERTICAL_CASINO(1),
    GAMING_VERTICAL_LIVE_CASINO(2),
    GAMING_VERTICAL_LOTTO(3),
    GAMING_VERTICAL_HOME(4),
    GAMING_VERTICAL_DICE(5),
    GAMING_VERTICAL_VIRTUALS(6),
    GAMING_VERTICAL_JACKPOT_HUB(7),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GamingVertical> = object : EnumAdapter<GamingVertical>(
            GamingVertical::class,
            Syntax.PROTO_3,
            GAMING_VERTICAL_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): GamingVertical? = GamingVertical.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(value: Int): GamingVertical? = when (value) {
            0 -> GAMING_VERTICAL_UNSPECIFIED
            1 -> GAMING_VERTICAL_CASINO
            2 -> GAMING_VERTICAL_LIVE_CASINO
            3 -> GAMING_VERTICAL_LOTTO
            4 -> GAMING_VERTICAL_HOME
            5 -> GAMING_VERTICAL_DICE
            6 -> GAMING_VERTICAL_VIRTUALS
            7 -> GAMING_VERTICAL_JACKPOT_HUB
            else -> null
        }
    }
}
