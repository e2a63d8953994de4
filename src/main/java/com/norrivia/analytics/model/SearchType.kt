/*
 * Lists search types with their protobuf numbers 0 to 7 and maps numbers back to constants.
 * fromValue returns null for any other number, and ADAPTER relies on it. When decoding meets such
 * a number, the adapter raises EnumConstantNotFoundException, which the message adapters catch.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Type of search being performed.
 */
enum class SearchType(
    override val value: Int,
) : WireEnum {
    /**
     * Number 0 is the proto3 default, which message encoders skip and decoders use when the field
     * is absent.
     */
    SEARCH_TYPE_UNSPECIFIED(0),
    SEARCH_TYPE_GAMING(1),
    SEARCH_TYPE_SOCIAL_PROFILE(2),
    SEARCH_TYPE_EVENT(3),
    SEARCH_TYPE_RESULTS(4),
    SEARCH_TYPE_COMPETITION(5),
    SEARCH_TYPE_TEAM(6),
    SEARCH_TYPE_PLAYER(7),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SearchType> = object : EnumAdapter<SearchType>(
            SearchType::class,
            Syntax.PROTO_3,
            SEARCH_TYPE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): SearchType? = SearchType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(value: Int): SearchType? = when (value) {
            0 -> SEARCH_TYPE_UNSPECIFIED
            1 -> SEARCH_TYPE_GAMING
            2 -> SEARCH_TYPE_SOCIAL_PROFILE
            3 -> SEARCH_TYPE_EVENT
            4 -> SEARCH_TYPE_RESULTS
            5 -> SEARCH_TYPE_COMPETITION
            6 -> SEARCH_TYPE_TEAM
            7 -> SEARCH_TYPE_PLAYER
            else -> null
        }
    }
}
