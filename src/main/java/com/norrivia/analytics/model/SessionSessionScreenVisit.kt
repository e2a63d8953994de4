/*
 * Holds one screen visit as a single screen name, written as a StringValue wrapper under tag 1 and
 * converted by ADAPTER. null means absent, and any non-null string is written, even an empty one.
 * Other tags are kept in unknownFields and re-encoded, redact drops them, and CREATOR reuses
 * ADAPTER for parcels.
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
 * Session event of one screen visit: the visited screen's name.
 */
class SessionSessionScreenVisit(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "screenName",
        schemaIndex = 0,
    )
    val screenName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionSessionScreenVisit, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * The unknown bytes and the name must both match; a null name equals only another null name.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionSessionScreenVisit) return false
        return unknownFields == other.unknownFields && screenName == other.screenName
    }

    /**
     * Reads the hash cached in the base message, where 0 means not computed, then folds the name
     * in as seed * 37 + hash, with null adding 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (screenName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * A null name is left out, so a default instance prints SessionSessionScreenVisit{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (screenName != null) result += """screenName=$screenName"""
        return result.joinToString(prefix = "SessionSessionScreenVisit{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this object's values, unknownFields included.
     */
    fun copy(
        screenName: String? = this.screenName,
        unknownFields: ByteString = this.unknownFields,
    ): SessionSessionScreenVisit = SessionSessionScreenVisit(screenName, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionSessionScreenVisit> = object : ProtoAdapter<SessionSessionScreenVisit>(
            FieldEncoding.LENGTH_DELIMITED,
            SessionSessionScreenVisit::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SessionSessionScreenVisit",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Example: screenName "home" gives an inner StringValue of 1 + 1 + 4 = 6 bytes and an
            // outer field of 1 + 1 + 6 = 8; with no unknown bytes the total is 8, and with a null
            // name it is 0.
            override fun encodedSize(value: SessionSessionScreenVisit): Int {
                var size = value.unknownFields.size
                if (value.screenName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.screenName)
                return size
            }

            // Writes the name before the unknown bytes, so a decode and re-encode keeps tags this
            // schema does not define.
            override fun encode(writer: ProtoWriter, value: SessionSessionScreenVisit) {
                if (value.screenName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screenName)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes come first here and
            // still end up after the name.
            override fun encode(writer: ReverseProtoWriter, value: SessionSessionScreenVisit) {
                writer.writeBytes(value.unknownFields)
                if (value.screenName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screenName)
            }

            // The name starts as null, so a missing tag decodes as absent.
            override fun decode(reader: ProtoReader): SessionSessionScreenVisit {
                var screenName: String? = null
                // forEachTag returns the raw bytes that readUnknownField gathered for every tag
                // other than 1; if tag 1 repeats, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> screenName = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SessionSessionScreenVisit(screenName, unknownFields)
            }

            // Keeps the name and clears only the unknown fields.
            override fun redact(value: SessionSessionScreenVisit): SessionSessionScreenVisit = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Parcelable factory that decodes parcels with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<SessionSessionScreenVisit> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
