/*
 * Lists three outcome values with fixed wire numbers 0 to 2, and its ADAPTER reads and writes them
 * as varints, with JALVEDOR_RESULT_UNSPECIFIED as the proto3 default.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Outcome of adding a selection to the betslip.
 */
enum class JalvedorResult(
    override val value: Int,
) : WireEnum {
    JALVEDOR_RESULT_UNSPECIFIED(0),
    FAILED(1),
    SUCCESSFUL(2),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<JalvedorResult> = object : EnumAdapter<JalvedorResult>(
            JalvedorResult::class,
            Syntax.PROTO_3,
            JALVEDOR_RESULT_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): JalvedorResult? = JalvedorResult.fromValue(value)
        }

        /**
         * Any number other than 0, 1 or 2 maps to null, which makes the adapter's decode throw
         * EnumConstantNotFoundException.
         */
        @JvmStatic
        public fun fromValue(value: Int): JalvedorResult? = when (value) {
            0 -> JALVEDOR_RESULT_UNSPECIFIED
            1 -> FAILED
            2 -> SUCCESSFUL
            else -> null
        }
    }
}
