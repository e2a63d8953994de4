/*
 * Records whether push notifications are enabled as one proto3 bool under tag 1, converted by
 * ADAPTER. false is the default and is omitted on the wire, so an encoded false and a missing
 * field decode alike. Other tags are kept in unknownFields and written back, redact drops them,
 * and CREATOR reuses ADAPTER for parcels.
 */
package com.norrivia.analytics.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Whether push notifications are enabled during a session.
 */
class SessionSessionPushNotifications(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "enabled",
        schemaIndex = 0,
    )
    val enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionSessionPushNotifications, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Both the flag and the retained unknown bytes must match for two instances to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionSessionPushNotifications) return false
        if (unknownFields != other.unknownFields) return false
        if (enabled != other.enabled) return false
        return true
    }

    /**
     * Reads the hash cached in the base message, where 0 means not computed. With seed u from
     * unknownFields, the result is u * 37 + 1231 when enabled is true and u * 37 + 1237 when
     * false, using the standard Boolean hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + enabled.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The flag is always printed, so a default instance shows
     * SessionSessionPushNotifications{enabled=false}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """enabled=$enabled"""
        return result.joinToString(prefix = "SessionSessionPushNotifications{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this object's values, unknownFields included.
     */
    fun copy(
        enabled: Boolean = this.enabled,
        unknownFields: ByteString = this.unknownFields,
    ): SessionSessionPushNotifications = SessionSessionPushNotifications(enabled, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionSessionPushNotifications> = object : ProtoAdapter<SessionSessionPushNotifications>(
            FieldEncoding.LENGTH_DELIMITED,
            SessionSessionPushNotifications::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SessionSessionPushNotifications",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // true costs 2 bytes, one key byte and a one-byte varint; false adds nothing, so a
            // default instance with no unknown bytes has size 0.
            override fun encodedSize(value: SessionSessionPushNotifications): Int {
                var size = value.unknownFields.size
                if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
                return size
            }

            // Writes the flag before the unknown bytes, matching the size rule above.
            override fun encode(writer: ProtoWriter, value: SessionSessionPushNotifications) {
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes go first and the flag
            // second, giving the same output as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SessionSessionPushNotifications) {
                writer.writeBytes(value.unknownFields)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
            }

            // Starts at false so a missing tag decodes as the default; a repeated tag 1 keeps the
            // last value read.
            override fun decode(reader: ProtoReader): SessionSessionPushNotifications {
                var enabled: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SessionSessionPushNotifications(
                    enabled = enabled,
                    unknownFields = unknownFields
                )
            }

            // Keeps the flag and clears only the unknown fields.
            override fun redact(value: SessionSessionPushNotifications): SessionSessionPushNotifications = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable factory that decodes parcels with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<SessionSessionPushNotifications> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
