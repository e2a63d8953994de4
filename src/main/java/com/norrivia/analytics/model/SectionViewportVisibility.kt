/*
 * Holds a proto3 message with one string field, sectionName, and converts it to and from the
 * protobuf wire format through the companion ADAPTER, which CREATOR also reuses for Android
 * parcels. Tag 1 is written only for a non-empty name, so an empty name and a missing field decode
 * to the same value. Tags the decoder does not recognize are kept as raw bytes in unknownFields,
 * written back out on encode and included in equality and hashing, so a decode–encode round trip
 * keeps them.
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

class SectionViewportVisibility(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sectionName",
        schemaIndex = 0,
    )
    val sectionName: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SectionViewportVisibility, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances can only be made through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SectionViewportVisibility) return false
        // Preserved unknown bytes take part in equality, so two messages with the same sectionName
        // can still be unequal.
        if (unknownFields != other.unknownFields) return false
        if (sectionName != other.sectionName) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed hash is cached in the inherited hashCode field.
        var result = hashCode
        // Zero doubles as the not-yet-computed marker, so a message whose hash really is 0
        // recomputes it on each call, with the same result because every field is a val.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sectionName.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += "sectionName=" + sanitize(sectionName)
        return result.joinToString(prefix = "SectionViewportVisibility{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields defaults to the current bytes, so a copy keeps any preserved unknown tags
     * unless they are passed explicitly.
     */
    fun copy(sectionName: String = this.sectionName, unknownFields: ByteString = this.unknownFields): SectionViewportVisibility {
        return SectionViewportVisibility(sectionName, unknownFields)
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SectionViewportVisibility> = object : ProtoAdapter<SectionViewportVisibility>(
            FieldEncoding.LENGTH_DELIMITED,
            SectionViewportVisibility::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SectionViewportVisibility",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Must agree byte for byte with encode. For the name "ab" this adds one key byte, one
            // length byte and two UTF-8 bytes, four bytes in all, on top of the unknown bytes.
            override fun encodedSize(`value`: SectionViewportVisibility): Int {
                var size = value.unknownFields.size
                if (value.sectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sectionName)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SectionViewportVisibility) {
                if (value.sectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sectionName)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run backwards:
            // unknownFields, written first here, ends up after tag 1, the same layout the forward
            // encoder produces.
            override fun encode(writer: ReverseProtoWriter, `value`: SectionViewportVisibility) {
                writer.writeBytes(value.unknownFields)
                if (value.sectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sectionName)
            }

            // Starts from the empty default, and a repeated tag 1 overwrites the earlier value.
            // Every other tag goes through readUnknownField into the bytes that forEachTag
            // returns.
            override fun decode(reader: ProtoReader): SectionViewportVisibility {
                var sectionName: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sectionName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SectionViewportVisibility(
                    sectionName = sectionName,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, and sectionName is kept unchanged.
            override fun redact(`value`: SectionViewportVisibility): SectionViewportVisibility = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<SectionViewportVisibility> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
