/*
 * Holds one favorited competition as a proto3 message with four scalar fields and a repeated list
 * of tournament ids, and keeps any unrecognized wire data in unknownFields so it survives a decode
 * and re-encode. The companion ADAPTER does all the byte work: it sizes, encodes with forward and
 * reverse writers, decodes and redacts. CREATOR reuses ADAPTER, so parceling also goes through
 * protobuf bytes. Instances are immutable, and copy builds a new one through the constructor. A
 * field left at its proto3 default (empty string, 0, empty list) is never written, and it decodes
 * back to that same default.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The defaults equal the proto3 zero values. tournamentIds is a plain parameter, not a property,
 * so the class body can store a copy of it instead.
 */
class LocalFavoriteCompetitionItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val competitionId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val competitionName: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val betRadarSportId: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val countryCode: String = "",
    tournamentIds: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LocalFavoriteCompetitionItem, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    /**
     * The caller's list is copied into an immutable one, so changing that list later cannot alter
     * this message or make its cached hashCode stale.
     */
    val tournamentIds: List<String> = immutableCopyOf("tournamentIds", tournamentIds)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws and is hidden from Kotlin callers, so build changed instances with copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value. For example, copy(countryCode = "SE") keeps the
     * other four fields and unknownFields unchanged.
     */
    fun copy(
        competitionId: String = this.competitionId,
        competitionName: String = this.competitionName,
        betRadarSportId: Int = this.betRadarSportId,
        countryCode: String = this.countryCode,
        tournamentIds: List<String> = this.tournamentIds,
        unknownFields: ByteString = this.unknownFields,
    ): LocalFavoriteCompetitionItem = LocalFavoriteCompetitionItem(
        competitionId = competitionId,
        competitionName = competitionName,
        betRadarSportId = betRadarSportId,
        countryCode = countryCode,
        tournamentIds = tournamentIds,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocalFavoriteCompetitionItem) return false
        // Unknown bytes take part in equality, so two items with identical known fields but
        // different retained unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (competitionId != other.competitionId) return false
        if (competitionName != other.competitionName) return false
        if (betRadarSportId != other.betRadarSportId) return false
        if (countryCode != other.countryCode) return false
        if (tournamentIds != other.tournamentIds) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed. A message
        // whose real hash is 0 recomputes it on each call. Caching relies on all fields being
        // read-only.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each field folds in as result * 37 + fieldHash, in declaration order, starting from the
        // unknownFields hash.
        result = result * 37 + competitionId.hashCode()
        result = result * 37 + competitionName.hashCode()
        result = result * 37 + betRadarSportId.hashCode()
        result = result * 37 + countryCode.hashCode()
        result = result * 37 + tournamentIds.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields pass through sanitize before joining, while the Int is printed as-is. All
        // four scalars appear even at their defaults.
        result += """competitionId=${sanitize(competitionId)}"""
        result += """competitionName=${sanitize(competitionName)}"""
        result += """betRadarSportId=$betRadarSportId"""
        result += """countryCode=${sanitize(countryCode)}"""
        // Only tournamentIds is left out when empty. An item with no tournaments prints four
        // entries inside LocalFavoriteCompetitionItem{...}.
        if (tournamentIds.isNotEmpty()) result += """tournamentIds=${sanitize(tournamentIds)}"""
        return result.joinToString(prefix = "LocalFavoriteCompetitionItem{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * ADAPTER is declared before CREATOR, because CREATOR's initializer reads it. The
         * constructor also passes it to the AndroidMessage base.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LocalFavoriteCompetitionItem> =
            object : ProtoAdapter<LocalFavoriteCompetitionItem>(
                FieldEncoding.LENGTH_DELIMITED,
                LocalFavoriteCompetitionItem::class,
                "type.googleapis.com/LocalFavoriteCompetitionItem",
                Syntax.PROTO_3,
                null,
                "favorites.proto"
            ) {
                override fun encodedSize(`value`: LocalFavoriteCompetitionItem): Int {
                    var size = value.unknownFields.size
                    // The default checks must match encode exactly, or the computed length would
                    // disagree with the bytes written. For example, competitionId "" and
                    // betRadarSportId 0 add 0 bytes.
                    if (value.competitionId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.competitionId)
                    if (value.competitionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.competitionName)
                    if (value.betRadarSportId != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.betRadarSportId)
                    if (value.countryCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.countryCode)
                    // The repeated adapter runs even for an empty list and then contributes 0.
                    // Each id is counted as its own tag-5 entry.
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.tournamentIds)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: LocalFavoriteCompetitionItem) {
                    if (value.competitionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.competitionId)
                    if (value.competitionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.competitionName)
                    if (value.betRadarSportId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.betRadarSportId)
                    if (value.countryCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.countryCode)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.tournamentIds)
                    // Retained unknown bytes are appended after the known fields, unchanged.
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills from the end, so the steps run in opposite order:
                // unknown bytes first, then tags 5 down to 1. This yields the same layout as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: LocalFavoriteCompetitionItem) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.tournamentIds)
                    if (value.countryCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.countryCode)
                    if (value.betRadarSportId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.betRadarSportId)
                    if (value.competitionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.competitionName)
                    if (value.competitionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.competitionId)
                }

                override fun decode(reader: ProtoReader): LocalFavoriteCompetitionItem {
                    var competitionId: String = ""
                    var competitionName: String = ""
                    var betRadarSportId: Int = 0
                    var countryCode: String = ""
                    val tournamentIds = mutableListOf<String>()
                    // forEachTag visits every tag and returns the bytes collected by
                    // readUnknownField. If a scalar tag appears twice, the last value wins, while
                    // tag 5 appends each occurrence in order.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> competitionId = ProtoAdapter.STRING.decode(reader)
                            2 -> competitionName = ProtoAdapter.STRING.decode(reader)
                            3 -> betRadarSportId = ProtoAdapter.INT32.decode(reader)
                            4 -> countryCode = ProtoAdapter.STRING.decode(reader)
                            5 -> tournamentIds.add(ProtoAdapter.STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable list handed over here is copied again by the constructor into an
                    // immutable list.
                    return LocalFavoriteCompetitionItem(
                        competitionId = competitionId,
                        competitionName = competitionName,
                        betRadarSportId = betRadarSportId,
                        countryCode = countryCode,
                        tournamentIds = tournamentIds,
                        unknownFields = unknownFields
                    )
                }

                // No field is marked redacted, so redaction keeps every known value and drops only
                // the unknown bytes.
                override fun redact(`value`: LocalFavoriteCompetitionItem): LocalFavoriteCompetitionItem = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<LocalFavoriteCompetitionItem> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
