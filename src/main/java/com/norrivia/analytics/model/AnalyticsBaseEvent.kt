/*
 * Holds one stored clickstream event as raw protobuf bytes. The adapter's decode treats every tag
 * as unknown, so the whole payload lands in unknownFields, and encode writes those bytes back as
 * they were. Equality, hashing and redaction all work on that byte string alone, and CREATOR moves
 * the event through a Parcel using the same adapter.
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
 * The envelope each stored clickstream event is kept in (the stored rows' payload). The uploader
 * only decodes and re-encodes it, so its fields are kept as read and written back unchanged.
 */
class AnalyticsBaseEvent(
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AnalyticsBaseEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so a new event is only made through the constructor, copy or
     * ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Two events are equal exactly when their raw bytes match, so the same fields written in a
     * different order compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnalyticsBaseEvent) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Unlike the click messages, this hash is not cached; it is recomputed from the bytes on each
     * call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "AnalyticsBaseEvent{}"

    fun copy(unknownFields: ByteString = this.unknownFields): AnalyticsBaseEvent = AnalyticsBaseEvent(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AnalyticsBaseEvent> = object : ProtoAdapter<AnalyticsBaseEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            AnalyticsBaseEvent::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.AnalyticsBaseEvent",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            override fun encodedSize(value: AnalyticsBaseEvent): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: AnalyticsBaseEvent) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: AnalyticsBaseEvent) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AnalyticsBaseEvent {
                // No tag is recognised, so each field, repeated or not, is appended to
                // unknownFields in the order it is read.
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return AnalyticsBaseEvent(unknownFields)
            }

            // Redaction drops every byte, which leaves an event that encodes to zero bytes.
            override fun redact(value: AnalyticsBaseEvent): AnalyticsBaseEvent = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsBaseEvent> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
