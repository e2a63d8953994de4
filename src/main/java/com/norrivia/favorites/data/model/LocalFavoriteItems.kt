/*
 * Acts as the container for all local favorites, with three repeated nested messages: teams, bet
 * groups and competitions. Each list is sized, encoded, decoded and redacted by delegating element
 * by element to the nested type's own ADAPTER, under tags 1, 2 and 3. Unrecognized tags are kept
 * in unknownFields and written back after the known lists. The lists are stored as immutable
 * copies, which lets hashCode be cached. CREATOR parcels instances through the same adapter.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Every list defaults to empty. An instance built with no arguments encodes to zero bytes beyond
 * any unknownFields.
 */
class LocalFavoriteItems(
    teams: List<LocalFavoriteTeamItem> = emptyList(),
    betGroups: List<LocalFavoriteBetGroupItem> = emptyList(),
    competitions: List<LocalFavoriteCompetitionItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LocalFavoriteItems, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.norrivia.favorites.data.model.LocalFavoriteTeamItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The passed list is copied into an immutable one, so later changes by the caller do not reach
     * this message.
     */
    val teams: List<LocalFavoriteTeamItem> = immutableCopyOf("teams", teams)

    @field:WireField(
        tag = 2,
        adapter = "com.norrivia.favorites.data.model.LocalFavoriteBetGroupItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    val betGroups: List<LocalFavoriteBetGroupItem> = immutableCopyOf("betGroups", betGroups)

    @field:WireField(
        tag = 3,
        adapter = "com.norrivia.favorites.data.model.LocalFavoriteCompetitionItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    val competitions: List<LocalFavoriteCompetitionItem> = immutableCopyOf("competitions", competitions)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws and is hidden from Kotlin, so use copy to derive modified instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any list left out keeps the current one. For example, copy(teams = emptyList()) clears teams
     * but keeps betGroups, competitions and unknownFields.
     */
    fun copy(
        teams: List<LocalFavoriteTeamItem> = this.teams,
        betGroups: List<LocalFavoriteBetGroupItem> = this.betGroups,
        competitions: List<LocalFavoriteCompetitionItem> = this.competitions,
        unknownFields: ByteString = this.unknownFields,
    ): LocalFavoriteItems = LocalFavoriteItems(
        teams = teams,
        betGroups = betGroups,
        competitions = competitions,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocalFavoriteItems) return false
        // List equality compares elements in order, so the same favorites in a different order are
        // not equal.
        if (unknownFields != other.unknownFields) return false
        if (teams != other.teams) return false
        if (betGroups != other.betGroups) return false
        if (competitions != other.competitions) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base field, where 0 means not yet computed. A true hash of 0
        // is simply recomputed on each call.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + teams.hashCode()
        result = result * 37 + betGroups.hashCode()
        result = result * 37 + competitions.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out, so an empty instance prints LocalFavoriteItems{}. Elements
        // print through their own toString.
        if (teams.isNotEmpty()) result += """teams=$teams"""
        if (betGroups.isNotEmpty()) result += """betGroups=$betGroups"""
        if (competitions.isNotEmpty()) result += """competitions=$competitions"""
        return result.joinToString(prefix = "LocalFavoriteItems{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocalFavoriteItems> = object : ProtoAdapter<LocalFavoriteItems>(
            FieldEncoding.LENGTH_DELIMITED,
            LocalFavoriteItems::class,
            "type.googleapis.com/LocalFavoriteItems",
            Syntax.PROTO_3,
            null,
            "favorites.proto"
        ) {
            // Each element is sized as a tagged, length-prefixed nested message. For example, two
            // teams add two entries under tag 1.
            override fun encodedSize(`value`: LocalFavoriteItems): Int {
                var size = value.unknownFields.size
                size += LocalFavoriteTeamItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.teams)
                size += LocalFavoriteBetGroupItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.betGroups)
                size += LocalFavoriteCompetitionItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.competitions)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LocalFavoriteItems) {
                // Each element becomes a separate entry for its tag, in list order. An empty list
                // writes nothing.
                LocalFavoriteTeamItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.teams)
                LocalFavoriteBetGroupItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.betGroups)
                LocalFavoriteCompetitionItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.competitions)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: LocalFavoriteItems) {
                // The reverse writer fills from the back, so the unknown bytes and tags 3, 2, 1
                // are written in the mirror order of the forward encode.
                writer.writeBytes(value.unknownFields)
                LocalFavoriteCompetitionItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.competitions)
                LocalFavoriteBetGroupItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.betGroups)
                LocalFavoriteTeamItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.teams)
            }

            override fun decode(reader: ProtoReader): LocalFavoriteItems {
                val teams = mutableListOf<LocalFavoriteTeamItem>()
                val betGroups = mutableListOf<LocalFavoriteBetGroupItem>()
                val competitions = mutableListOf<LocalFavoriteCompetitionItem>()
                // Each tag 1, 2 or 3 occurrence is decoded as a whole nested message and appended.
                // Interleaved tags still end up grouped by list, keeping relative order within
                // each list.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> teams.add(LocalFavoriteTeamItem.ADAPTER.decode(reader))
                        2 -> betGroups.add(LocalFavoriteBetGroupItem.ADAPTER.decode(reader))
                        3 -> competitions.add(LocalFavoriteCompetitionItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocalFavoriteItems(
                    teams = teams,
                    betGroups = betGroups,
                    competitions = competitions,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into every element through its adapter. For competitions, that
            // only strips each item's unknownFields.
            override fun redact(`value`: LocalFavoriteItems): LocalFavoriteItems = value.copy(
                teams = value.teams.redactElements(LocalFavoriteTeamItem.ADAPTER),
                betGroups = value.betGroups.redactElements(LocalFavoriteBetGroupItem.ADAPTER),
                competitions = value.competitions.redactElements(LocalFavoriteCompetitionItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LocalFavoriteItems> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
