/*
 * Models a proto3 message with a single string user id, plus an adapter that sizes, encodes,
 * decodes and redacts it, and a Parcelable creator built on that adapter. Decoding keeps
 * unrecognised fields as raw bytes. Equality and the hash include those bytes, so two messages
 * with the same userId can still differ. Both encoders skip an empty userId, and decoding turns
 * its absence back into "".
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY makes the empty string the field's default, so it is never written to the wire.
 */
class SessionSessionUser(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userId",
        schemaIndex = 0
    )
    val userId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SessionSessionUser, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so derived values must come from copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionSessionUser) return false
        if (unknownFields != other.unknownFields) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a message whose hash really is 0
        // recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + userId.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """userId=${sanitize(userId)}"""
        return result.joinToString(
            prefix = "SessionSessionUser{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        userId: String = this.userId,
        unknownFields: ByteString = this.unknownFields
    ): SessionSessionUser = SessionSessionUser(userId, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionSessionUser> = object :
            ProtoAdapter<SessionSessionUser>(
            FieldEncoding.LENGTH_DELIMITED,
            SessionSessionUser::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SessionSessionUser",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            override fun encodedSize(`value`: SessionSessionUser): Int {
                var size = value.unknownFields.size
                // For userId "abc" this adds 5 bytes: one key byte for tag 1, one length byte and
                // three data bytes.
                if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SessionSessionUser) {
                if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output back to front, so writing unknownFields first
            // places them after field 1, matching the forward encoder's byte order.
            override fun encode(writer: ReverseProtoWriter, `value`: SessionSessionUser) {
                writer.writeBytes(value.unknownFields)
                if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
            }

            override fun decode(reader: ProtoReader): SessionSessionUser {
                var userId: String = ""
                // Tags other than 1 are collected into the ByteString this call returns; if tag 1
                // repeats, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> userId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SessionSessionUser(
                    userId = userId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; userId is kept as is.
            override fun redact(`value`: SessionSessionUser): SessionSessionUser = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelling reads and writes through ADAPTER, so it uses the same wire format as encode
        // and decode.
        @JvmField
        val CREATOR: Parcelable.Creator<SessionSessionUser> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
