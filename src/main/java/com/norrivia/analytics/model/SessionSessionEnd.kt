/*
 * Represents a session-end event that declares no fields of its own, so an instance carries only
 * its unknownFields bytes. ADAPTER treats every tag it reads as unknown and writes those bytes
 * back unchanged, and CREATOR uses the same adapter for parcels.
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
import okio.ByteString

/**
 * End of a session; it carries no fields of its own.
 */
class SessionSessionEnd(
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionSessionEnd, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * With no declared fields, equality depends on unknownFields alone, so any two instances
     * without unknown bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionSessionEnd) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Unlike the other messages here, this hash is not cached in the base field; it is taken
     * straight from the byte string on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Constant text, since there are no fields to show and unknown bytes are never printed.
     */
    override fun toString(): String = "SessionSessionEnd{}"

    fun copy(unknownFields: ByteString = this.unknownFields): SessionSessionEnd = SessionSessionEnd(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionSessionEnd> = object : ProtoAdapter<SessionSessionEnd>(
            FieldEncoding.LENGTH_DELIMITED,
            SessionSessionEnd::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SessionSessionEnd",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // The size is just the unknown-field byte count, so an empty instance encodes to 0
            // bytes.
            override fun encodedSize(value: SessionSessionEnd): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: SessionSessionEnd) {
                writer.writeBytes(value.unknownFields)
            }

            // A single write, so forward and reverse order give the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: SessionSessionEnd) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SessionSessionEnd {
                // Every tag goes to readUnknownField, so data written under a newer schema is kept
                // and re-encoded unchanged.
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return SessionSessionEnd(unknownFields)
            }

            // Clearing the only content leaves an instance that encodes to nothing.
            override fun redact(value: SessionSessionEnd): SessionSessionEnd = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SessionSessionEnd> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
