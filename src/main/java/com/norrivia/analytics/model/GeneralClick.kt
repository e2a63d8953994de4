/*
 * Holds one optional string from a click event and converts it to and from protobuf bytes through
 * the companion ADAPTER. ADAPTER does the sizing, both encodings, decoding and redaction. equals,
 * hashCode, toString and copy work on the same field plus the unknown bytes kept from decoding.
 * Tags this code does not define are kept in unknownFields and written back by both encoders, so a
 * decode-then-encode pass keeps them.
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
 * General click variant: where (or with which value) the click happened.
 */
class GeneralClick(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "location",
        schemaIndex = 0,
    )
    val location: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GeneralClick, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so instances are made with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GeneralClick) return false
        // Unknown bytes take part in equality, so two clicks with the same location but different
        // kept unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (location != other.location) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the hash, and 0 means not yet computed, so a hash that really is 0
        // is recomputed on each call but stays correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null location adds 0, so with location == null the hash is
            // unknownFields.hashCode() * 37.
            result = result * 37 + (location?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out: GeneralClick("home") prints GeneralClick{location=home}, and
        // GeneralClick() prints GeneralClick{}.
        if (location != null) result += """location=$location"""
        return result.joinToString(prefix = "GeneralClick{", separator = ", ", postfix = "}")
    }

    fun copy(
        location: String? = this.location,
        unknownFields: ByteString = this.unknownFields,
    ): GeneralClick = GeneralClick(location, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GeneralClick> = object : ProtoAdapter<GeneralClick>(
            FieldEncoding.LENGTH_DELIMITED,
            GeneralClick::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.GeneralClick",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            override fun encodedSize(value: GeneralClick): Int {
                var size = value.unknownFields.size
                // Must count exactly what encode writes, because ProtoWriter uses this size as the
                // length prefix when the message is nested; only null is skipped, so an empty
                // string is still counted.
                if (value.location != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.location)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GeneralClick) {
                if (value.location != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.location)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GeneralClick) {
                // The reverse writer fills its output from the end, so writing unknown bytes first
                // still puts them after field 1 in the final bytes, the same order the forward
                // encoder produces.
                writer.writeBytes(value.unknownFields)
                if (value.location != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.location)
            }

            override fun decode(reader: ProtoReader): GeneralClick {
                var location: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value. Every other tag is kept
                        // as raw bytes, which forEachTag returns as unknownFields.
                        1 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GeneralClick(
                    location = location,
                    unknownFields = unknownFields
                )
            }

            // Keeps location and drops only the unknown bytes.
            override fun redact(value: GeneralClick): GeneralClick = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Rebuilds instances from a Parcel by decoding with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralClick> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
