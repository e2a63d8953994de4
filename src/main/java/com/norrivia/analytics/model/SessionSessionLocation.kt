/*
 * Holds a latitude and longitude as two proto3 floats under tags 1 and 2, converted to and from
 * the wire format by ADAPTER. Both are marked OMIT_IDENTITY: 0f is the default and is never
 * written, so a coordinate of 0f reads back the same as a missing one. Tags outside 1 and 2 are
 * kept in unknownFields and re-encoded, redact drops them, and CREATOR reuses ADAPTER for parcels.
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
 * Location of the device during a session.
 */
class SessionSessionLocation(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "latitude",
        schemaIndex = 0,
    )
    val latitude: Float = 0f,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "longitude",
        schemaIndex = 1,
    )
    val longitude: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionSessionLocation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Coordinates are compared as primitive floats, so 0f and -0f count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionSessionLocation) return false
        if (unknownFields != other.unknownFields) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        return true
    }

    /**
     * Uses the hash cached in the base message, where 0 means not yet computed; each float adds
     * its own hashCode after a multiply by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both coordinates are always printed, even at the default: an instance built with no
     * arguments prints SessionSessionLocation{latitude=0.0, longitude=0.0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """latitude=$latitude"""
        result += """longitude=$longitude"""
        return result.joinToString(prefix = "SessionSessionLocation{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this object's values, including its unknownFields.
     */
    fun copy(
        latitude: Float = this.latitude,
        longitude: Float = this.longitude,
        unknownFields: ByteString = this.unknownFields,
    ): SessionSessionLocation = SessionSessionLocation(latitude, longitude, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionSessionLocation> = object : ProtoAdapter<SessionSessionLocation>(
            FieldEncoding.LENGTH_DELIMITED,
            SessionSessionLocation::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SessionSessionLocation",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Each non-zero coordinate costs 5 bytes, one key byte plus four fixed bytes. Example:
            // latitude 52.5f and longitude 13.4f with no unknown bytes give 10, and 0f, 0f gives
            // 0.
            override fun encodedSize(value: SessionSessionLocation): Int {
                var size = value.unknownFields.size
                // -0f also compares equal to 0f, so it is skipped too and decodes back as 0f.
                if (value.latitude != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.latitude)
                if (value.longitude != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.longitude)
                return size
            }

            // Writes tag 1, then tag 2, then the unknown bytes, using the same skip rule as
            // encodedSize so the sizes agree.
            override fun encode(writer: ProtoWriter, value: SessionSessionLocation) {
                if (value.latitude != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.latitude)
                if (value.longitude != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.longitude)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so the steps run backwards: unknown
            // bytes, then tag 2, then tag 1.
            override fun encode(writer: ReverseProtoWriter, value: SessionSessionLocation) {
                writer.writeBytes(value.unknownFields)
                if (value.longitude != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.longitude)
                if (value.latitude != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.latitude)
            }

            // Both start at 0f so an absent tag yields the default; if a tag appears twice, the
            // later value overwrites the earlier.
            override fun decode(reader: ProtoReader): SessionSessionLocation {
                var latitude: Float = 0f
                var longitude: Float = 0f
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> latitude = ProtoAdapter.FLOAT.decode(reader)
                        2 -> longitude = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SessionSessionLocation(
                    latitude = latitude,
                    longitude = longitude,
                    unknownFields = unknownFields
                )
            }

            // Keeps both coordinates and clears only the unknown fields.
            override fun redact(value: SessionSessionLocation): SessionSessionLocation = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable factory that decodes parcels with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<SessionSessionLocation> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
