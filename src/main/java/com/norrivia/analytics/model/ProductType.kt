/*
 * Lists three product values numbered 0 to 2 on the wire, with PRODUCT_TYPE_UNSPECIFIED as the
 * default the adapter falls back to.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Product a deep-link click belongs to.
 */
enum class ProductType(
    override val value: Int,
) : WireEnum {
    PRODUCT_TYPE_UNSPECIFIED(0),
    SPORTS(1),
    GAMING(2),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ProductType> = object : EnumAdapter<ProductType>(
            ProductType::class,
            Syntax.PROTO_3,
            PRODUCT_TYPE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): ProductType? = ProductType.fromValue(value)
        }

        /**
         * Numbers other than 0, 1 and 2 give null. The numbers, not the declaration order, define
         * the encoding, so renumbering a constant changes how data already written is read.
         */
        @JvmStatic
        public fun fromValue(value: Int): ProductType? = when (value) {
            0 -> PRODUCT_TYPE_UNSPECIFIED
            1 -> SPORTS
            2 -> GAMING
            else -> null
        }
    }
}
