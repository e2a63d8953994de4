/*
 * Defines three registration outcomes numbered 0 to 2 on the wire, with
 * REGISTRATION_RESULT_UNSPECIFIED as the proto3 default its adapter uses.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Outcome of a registration request.
 */
enum class RegistrationResult(
    override val value: Int,
) : WireEnum {
    REGISTRATION_RESULT_UNSPECIFIED(0),
    REGISTRATION_RESULT_SUCCESS(1),
    REGISTRATION_RESULT_FAIL(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RegistrationResult> = object : EnumAdapter<RegistrationResult>(
            RegistrationResult::class,
            Syntax.PROTO_3,
            REGISTRATION_RESULT_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): RegistrationResult? = RegistrationResult.fromValue(value)
        }

        /**
         * Scans entries for the matching number, so fromValue(2) gives REGISTRATION_RESULT_FAIL
         * and fromValue(5) gives null, which makes the adapter throw.
         */
        @JvmStatic
        fun fromValue(value: Int): RegistrationResult? = entries.firstOrNull { it.value == value }
    }
}
