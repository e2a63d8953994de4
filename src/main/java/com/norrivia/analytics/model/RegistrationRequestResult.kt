/*
 * Models the result of a registration request as a protobuf message with two enums, two optional
 * strings and a nested AcquistionParams, serialised by the companion ADAPTER. Enum fields are left
 * off the wire when they hold their UNSPECIFIED value and come back as that value on decode.
 * Nullable fields are left off only when null. Enum numbers this code does not know are kept as
 * unknown varint fields under their own tag instead of failing the decode. Redaction clears the
 * unknown bytes and also redacts the nested params through their adapter.
 */
package com.norrivia.analytics.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Result of a registration request: outcome, user id, acquisition params, registration type and
 * the error message of a failure.
 */
class RegistrationRequestResult(
    @field:WireField(tag = 1, adapter = "com.norrivia.analytics.model.RegistrationResult#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "result", schemaIndex = 0)
    val result: RegistrationResult = RegistrationResult.REGISTRATION_RESULT_UNSPECIFIED,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "userId", schemaIndex = 1)
    val userId: String? = null,
    @field:WireField(tag = 3, adapter = "com.norrivia.analytics.model.AcquistionParams#ADAPTER", jsonName = "acquistionParams", schemaIndex = 2)
    val acquistionParams: AcquistionParams? = null,
    @field:WireField(tag = 4, adapter = "com.norrivia.analytics.model.RegistrationType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "registrationType", schemaIndex = 3)
    val registrationType: RegistrationType = RegistrationType.REGISTRATION_TYPE_UNSPECIFIED,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "errorMessage", schemaIndex = 4)
    val errorMessage: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RegistrationRequestResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; callers use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RegistrationRequestResult) return false
        // The unknown bytes and all five fields must match, and acquistionParams is compared with
        // its own equals.
        return unknownFields == other.unknownFields && result == other.result && userId == other.userId &&
            acquistionParams == other.acquistionParams && registrationType == other.registrationType &&
            errorMessage == other.errorMessage
    }

    override fun hashCode(): Int {
        // super.hashCode caches the hash, and a stored 0 counts as not computed.
        var hash = super.hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            // Enum fields are never null, so their hash is added directly; nullable fields add 0
            // when null.
            hash = hash * 37 + result.hashCode()
            hash = hash * 37 + (userId?.hashCode() ?: 0)
            hash = hash * 37 + (acquistionParams?.hashCode() ?: 0)
            hash = hash * 37 + registrationType.hashCode()
            hash = hash * 37 + (errorMessage?.hashCode() ?: 0)
            super.hashCode = hash
        }
        return hash
    }

    override fun toString(): String {
        // result and registrationType are always printed, even when UNSPECIFIED, and the other
        // fields only when non-null.
        val parts = mutableListOf("result=$result")
        if (userId != null) parts += "userId=$userId"
        if (acquistionParams != null) parts += "acquistionParams=$acquistionParams"
        parts += "registrationType=$registrationType"
        if (errorMessage != null) parts += "errorMessage=$errorMessage"
        return parts.joinToString(prefix = "RegistrationRequestResult{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep their current values, which lets redact change only two fields.
     */
    fun copy(
        result: RegistrationResult = this.result,
        userId: String? = this.userId,
        acquistionParams: AcquistionParams? = this.acquistionParams,
        registrationType: RegistrationType = this.registrationType,
        errorMessage: String? = this.errorMessage,
        unknownFields: ByteString = this.unknownFields,
    ): RegistrationRequestResult =
        RegistrationRequestResult(result, userId, acquistionParams, registrationType, errorMessage, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RegistrationRequestResult> = object : ProtoAdapter<RegistrationRequestResult>(
            FieldEncoding.LENGTH_DELIMITED,
            RegistrationRequestResult::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.RegistrationRequestResult",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            override fun encodedSize(value: RegistrationRequestResult): Int {
                var size = value.unknownFields.size
                // Leaving out the UNSPECIFIED value means a default result costs no bytes. encode
                // makes the same check, so the size and the bytes agree.
                if (value.result != RegistrationResult.REGISTRATION_RESULT_UNSPECIFIED) {
                    size += RegistrationResult.ADAPTER.encodedSizeWithTag(1, value.result)
                }
                if (value.userId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.userId)
                // The nested params add their own tagged, length-prefixed size, computed by their
                // adapter.
                if (value.acquistionParams != null) size += AcquistionParams.ADAPTER.encodedSizeWithTag(3, value.acquistionParams)
                if (value.registrationType != RegistrationType.REGISTRATION_TYPE_UNSPECIFIED) {
                    size += RegistrationType.ADAPTER.encodedSizeWithTag(4, value.registrationType)
                }
                if (value.errorMessage != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.errorMessage)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RegistrationRequestResult) {
                if (value.result != RegistrationResult.REGISTRATION_RESULT_UNSPECIFIED) {
                    RegistrationResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                }
                if (value.userId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.userId)
                if (value.acquistionParams != null) AcquistionParams.ADAPTER.encodeWithTag(writer, 3, value.acquistionParams)
                if (value.registrationType != RegistrationType.REGISTRATION_TYPE_UNSPECIFIED) {
                    RegistrationType.ADAPTER.encodeWithTag(writer, 4, value.registrationType)
                }
                if (value.errorMessage != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.errorMessage)
                // Unknown bytes, including enum numbers decode could not map, are appended after
                // the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RegistrationRequestResult {
                // The enum locals start at UNSPECIFIED, so an absent tag decodes to the same value
                // that encode leaves out.
                var result = RegistrationResult.REGISTRATION_RESULT_UNSPECIFIED
                var userId: String? = null
                var acquistionParams: AcquistionParams? = null
                var registrationType = RegistrationType.REGISTRATION_TYPE_UNSPECIFIED
                var errorMessage: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            result = RegistrationResult.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unknown number leaves result at its default and stores the raw
                            // value as a varint under tag 1. For example, wire value 9 decodes to
                            // REGISTRATION_RESULT_UNSPECIFIED with tag 1 = 9 in unknownFields, so
                            // re-encoding writes 9 again.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> userId = ProtoAdapter.STRING_VALUE.decode(reader)
                        // A second tag 3 replaces the params read earlier instead of merging with
                        // them.
                        3 -> acquistionParams = AcquistionParams.ADAPTER.decode(reader)
                        4 -> try {
                            registrationType = RegistrationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Same fallback as tag 1, for registration type numbers outside the
                            // known set.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> errorMessage = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RegistrationRequestResult(result, userId, acquistionParams, registrationType, errorMessage, unknownFields)
            }

            // Besides dropping the unknown bytes, passes the nested params through their adapter's
            // redact. result, userId, registrationType and errorMessage stay unchanged.
            override fun redact(value: RegistrationRequestResult): RegistrationRequestResult = value.copy(
                acquistionParams = value.acquistionParams?.let(AcquistionParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationRequestResult> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
