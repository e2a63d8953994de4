/*
 * Stores one favorite team as a proto3 message with a string id, a string name and an int under
 * tag 3, and converts it to and from protobuf bytes through ADAPTER, which also backs the
 * Parcelable CREATOR. A field holding its default value (an empty string or zero) is skipped when
 * sizing and encoding. Decode starts each field from that same default, so a skipped field reads
 * back unchanged. Unrecognised tags are kept as unknownFields and written back on encode.
 */
package com.norrivia.favorites.data.model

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
 * With all three fields at their defaults, an item encodes to nothing but its unknown fields and
 * decodes back to an equal item.
 */
class LocalFavoriteTeamItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val teamId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val teamName: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val sportBetRadarId: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LocalFavoriteTeamItem, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws and is hidden from Kotlin, where copy takes its place.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        teamId: String = this.teamId,
        teamName: String = this.teamName,
        sportBetRadarId: Int = this.sportBetRadarId,
        unknownFields: ByteString = this.unknownFields,
    ): LocalFavoriteTeamItem = LocalFavoriteTeamItem(teamId, teamName, sportBetRadarId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocalFavoriteTeamItem) return false
        // Preserved unknown bytes are compared too, so items whose fields match but whose unknown
        // fields differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (teamId != other.teamId) return false
        if (teamName != other.teamName) return false
        return sportBetRadarId == other.sportBetRadarId
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, with zero meaning not computed; each field is
        // folded in by multiplying the running total by 37 before adding that field's hash.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + teamId.hashCode()
        result = result * 37 + teamName.hashCode()
        result = result * 37 + sportBetRadarId.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the map message's toString, this one lists every field even at its default, and
        // sanitize escapes delimiter characters inside the strings.
        result.add("teamId=${sanitize(teamId)}")
        result.add("teamName=${sanitize(teamName)}")
        result.add("sportBetRadarId=$sportBetRadarId")
        return result.joinToString(prefix = "LocalFavoriteTeamItem{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LocalFavoriteTeamItem> = object : ProtoAdapter<LocalFavoriteTeamItem>(
            FieldEncoding.LENGTH_DELIMITED,
            LocalFavoriteTeamItem::class,
            "type.googleapis.com/LocalFavoriteTeamItem",
            Syntax.PROTO_3,
            null,
            "favorites.proto",
        ) {
            override fun encodedSize(value: LocalFavoriteTeamItem): Int {
                var size = value.unknownFields.size
                // For example, teamId "ab" adds 4 bytes: one for the tag-1 key, one for the length
                // and two for the characters; an empty id adds none.
                if (value.teamId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.teamId)
                if (value.teamName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.teamName)
                // A positive value such as 5 adds 2 bytes, but a negative value is written as a
                // 10-byte varint and adds 11.
                if (value.sportBetRadarId != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.sportBetRadarId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LocalFavoriteTeamItem) {
                if (value.teamId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.teamId)
                if (value.teamName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.teamName)
                if (value.sportBetRadarId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sportBetRadarId)
                // These conditions must match encodedSize exactly, because when this item is
                // nested in another message, the length prefix written before it comes from
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LocalFavoriteTeamItem) {
                writer.writeBytes(value.unknownFields)
                // Fields are written from tag 3 down to tag 1, with unknown fields first, because
                // the reverse writer builds the output back to front; this yields the same byte
                // order as the forward encode.
                if (value.sportBetRadarId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sportBetRadarId)
                if (value.teamName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.teamName)
                if (value.teamId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.teamId)
            }

            override fun decode(reader: ProtoReader): LocalFavoriteTeamItem {
                var teamId = ""
                var teamName = ""
                var sportBetRadarId = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> teamId = ProtoAdapter.STRING.decode(reader)
                        2 -> teamName = ProtoAdapter.STRING.decode(reader)
                        // If a tag repeats, the last value read wins.
                        3 -> sportBetRadarId = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocalFavoriteTeamItem(
                    teamId = teamId,
                    teamName = teamName,
                    sportBetRadarId = sportBetRadarId,
                    unknownFields = unknownFields,
                )
            }

            // No field here is marked as redacted, so only the unknown bytes are cleared.
            override fun redact(value: LocalFavoriteTeamItem): LocalFavoriteTeamItem = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }
        private const val serialVersionUID: Long = 0
        @JvmField
        public val CREATOR: Parcelable.Creator<LocalFavoriteTeamItem> = AndroidMessage.newCreator(ADAPTER)
    }
}
