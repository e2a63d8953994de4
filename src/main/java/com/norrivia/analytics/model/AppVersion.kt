/*
 * Holds a three-part version number as a proto3 message that can be encoded with protobuf and
 * passed through Android Parcels. ADAPTER does all the wire work: its size, encode and decode
 * methods handle the same int32 fields under tags 1 to 3, omit zero values, and keep the bytes of
 * unrecognized tags in unknownFields. CREATOR builds Parcel support on that same adapter.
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

@Suppress("DATA_CLASS_COPY_VISIBILITY_WILL_BE_CHANGED")
public class AppVersion(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val major: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val minor: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val patch: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AppVersion, Nothing>(ADAPTER, unknownFields) {
    /**
     * unknownFields carries over unless it is replaced, so a copy still re-encodes any
     * unrecognized tags.
     */
    public fun copy(
        major: Int = this.major,
        minor: Int = this.minor,
        patch: Int = this.patch,
        unknownFields: ByteString = this.unknownFields,
    ): AppVersion = AppVersion(major, minor, patch, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppVersion) return false
        // Two versions with equal numbers but different unknown bytes, such as one decoded from a
        // payload that holds an extra tag, are not equal.
        if (unknownFields != other.unknownFields) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value 0 means the hash is not yet computed. A hash that really computes to 0
        // is therefore recomputed on each call. Caching holds because every property is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With fields 1, 2 and 3 and an unknown-field hash h, the result is
            // ((h*37+1)*37+2)*37+3.
            result = result * 37 + major.hashCode()
            result = result * 37 + minor.hashCode()
            result = result * 37 + patch.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """major=$major"""
        result += """minor=$minor"""
        result += """patch=$patch"""
        return result.joinToString(prefix = "AppVersion{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<AppVersion> = object : ProtoAdapter<AppVersion>(
            FieldEncoding.LENGTH_DELIMITED, 
            AppVersion::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.AppVersion",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            override fun encodedSize(`value`: AppVersion): Int {
                var size = value.unknownFields.size
                // Zero values are skipped to match encode. For example, major=1 adds 2 bytes (one
                // tag byte and one varint byte), while a negative int32 costs 11 bytes. An
                // all-zero version with no unknown fields has size 0.
                if (value.major != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.major)
                if (value.minor != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minor)
                if (value.patch != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.patch)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AppVersion) {
                if (value.major != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.major)
                if (value.minor != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minor)
                if (value.patch != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.patch)
                // Unknown bytes are written after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: AppVersion) {
                // ReverseProtoWriter fills its output from the end, so these steps run in reverse
                // order and give the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.patch != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.patch)
                if (value.minor != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minor)
                if (value.major != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.major)
            }

            override fun decode(reader: ProtoReader): AppVersion {
                var major: Int = 0
                var minor: Int = 0
                var patch: Int = 0
                // forEachTag returns the bytes that readUnknownField gathered. A tag that appears
                // twice overwrites the earlier value, and a missing tag leaves its field at 0.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> major = ProtoAdapter.INT32.decode(reader)
                        2 -> minor = ProtoAdapter.INT32.decode(reader)
                        3 -> patch = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppVersion(
                    major = major,
                    minor = minor,
                    patch = patch,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and major, minor and patch are kept.
            override fun redact(`value`: AppVersion): AppVersion = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<AppVersion> = AndroidMessage.newCreator(ADAPTER)
    }
}
