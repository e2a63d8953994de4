/*
 * Lists the session attribution kinds with their protobuf numbers, and maps numbers back to
 * constants for ADAPTER, which writes each constant as its value.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What started a session: a push, an AppsFlyer link or a deep link.
 */
enum class SessionAttributionType(
    override val value: Int,
) : WireEnum {
    /**
     * Number 0 is the proto3 default, and this constant is passed to ADAPTER as that identity
     * value.
     */
    SESSION_ATTRIBUTION_TYPE_UNSPECIFIED(0),
    SESSION_ATTRIBUTION_TYPE_PUSH_NOTIFICATION(1),
    SESSION_ATTRIBUTION_TYPE_AF_LINK(2),
    SESSION_ATTRIBUTION_TYPE_DEEP_LINK(3),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SessionAttributionType> = object : EnumAdapter<SessionAttributionType>(
            SessionAttributionType::class,
            Syntax.PROTO_3,
            SESSION_ATTRIBUTION_TYPE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): SessionAttributionType? = SessionAttributionType.fromValue(value)
        }

        /**
         * Returns null for any number other than 0 to 3, such as 4, so a newer number has no
         * constant here.
         */
        @JvmStatic
        public fun fromValue(value: Int): SessionAttributionType? = when (value) {
            0 -> SESSION_ATTRIBUTION_TYPE_UNSPECIFIED
            1 -> SESSION_ATTRIBUTION_TYPE_PUSH_NOTIFICATION
            2 -> SESSION_ATTRIBUTION_TYPE_AF_LINK
            3 -> SESSION_ATTRIBUTION_TYPE_DEEP_LINK
            else -> null
        }
    }
}
