/*
 * Defines three registration types numbered 0 to 2 on the wire, and the adapter treats
 * REGISTRATION_TYPE_UNSPECIFIED as the default value.
 */
package com.norrivia.analytics.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How the player registered: the standard form or It's Me.
 */
enum class RegistrationType(
    override val value: Int,
) : WireEnum {
    REGISTRATION_TYPE_UNSPECIFIED(0),
    REGISTRATION_TYPE_STANDARD(1),
    REGISTRATION_TYPE_ITS_ME(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RegistrationType> = object : EnumAdapter<RegistrationType>(
            RegistrationType::class,
            Syntax.PROTO_3,
            REGISTRATION_TYPE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): RegistrationType? = RegistrationType.fromValue(value)
        }

        /**
         * Searches entries in order: fromValue(1) gives REGISTRATION_TYPE_STANDARD, and a number
         * with no constant gives null, which the adapter reports as EnumConstantNotFoundException.
         */
        @JvmStatic
        fun fromValue(value: Int): RegistrationType? = entries.firstOrNull { it.value == value }
    }
}
