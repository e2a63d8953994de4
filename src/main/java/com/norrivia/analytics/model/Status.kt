/*
 * Maps the integer values of a proto3 enum to Status constants and back. The Wire adapter decodes
 * through fromValue and names STATUS_UNSPECIFIED as its identity value.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Match or competition status carried by a stats click.
 */
enum class Status(
    override val value: Int,
) : WireEnum {
    /**
     * Zero is the proto3 default, so a status that was never set reads as this constant.
     */
    STATUS_UNSPECIFIED(0),
    PREMATCH(1),
    LIVE(2),
    POSTMATCH(3),
    NOT_LIVE(4),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
            Status::class,
            Syntax.PROTO_3,
            STATUS_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): Status? = Status.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(value: Int): Status? = when (value) {
            0 -> STATUS_UNSPECIFIED
            1 -> PREMATCH
            2 -> LIVE
            3 -> POSTMATCH
            4 -> NOT_LIVE
            else -> null
        }
    }
}
