/*
 * Holds an immutable protobuf message of ten nullable wrapper fields (nine strings and one int)
 * and five enum fields, along with a companion ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Data moves between objects and bytes only through ADAPTER. Both encode methods write
 * fields in ascending tag order followed by any retained unknown bytes, and decode rebuilds an
 * instance tag by tag. The Parcelable CREATOR and the AndroidMessage base both route through that
 * adapter. A null wrapper field is simply absent on the wire, while an enum field at its
 * unspecified constant is omitted by proto3 identity rules. Instances never change after
 * construction, so copy produces altered versions and hashCode can cache its result.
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
 * Every field has a default, so StatsClick() is the empty message and encodes to zero bytes.
 * unknownFields keeps the bytes of tags this class does not know, plus enum numbers that decode
 * could not map, and encode writes them back so they survive a round trip. Nullable fields tell
 * unset apart from empty or zero: position = 0 is written as a wrapper, but position = null writes
 * nothing. Enum fields cannot make that distinction, because the unspecified constant is never
 * sent.
 */
class StatsClick(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statsMatchCode",
        schemaIndex = 0,
    )
    val statsMatchCode: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statsPlayerCode",
        schemaIndex = 1,
    )
    val statsPlayerCode: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statsTeamCode",
        schemaIndex = 2,
    )
    val statsTeamCode: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "tournamentCode",
        schemaIndex = 3,
    )
    val tournamentCode: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "categoryCode",
        schemaIndex = 4,
    )
    val categoryCode: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.norrivia.analytics.model.Status#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "matchStatus",
        schemaIndex = 5,
    )
    val matchStatus: Status = Status.STATUS_UNSPECIFIED,
    @field:WireField(
        tag = 7,
        adapter = "com.norrivia.analytics.model.Status#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "statsCompetitionStatus",
        schemaIndex = 6,
    )
    val statsCompetitionStatus: Status = Status.STATUS_UNSPECIFIED,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "filterValue",
        schemaIndex = 7,
    )
    val filterValue: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.norrivia.analytics.model.StatsLineupState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lineupState",
        schemaIndex = 8,
    )
    val lineupState: StatsLineupState = StatsLineupState.STATS_LINEUP_STATE_UNSPECIFIED,
    @field:WireField(
        tag = 10,
        adapter = "com.norrivia.analytics.model.StatsDestinationScreenName#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "destinationScreenName",
        schemaIndex = 9,
    )
    val destinationScreenName: StatsDestinationScreenName = StatsDestinationScreenName.STATS_MATCH_STATUS_UNSPECIFIED,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        schemaIndex = 10,
    )
    val position: Int? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statsSportCode",
        schemaIndex = 11,
    )
    val statsSportCode: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clickValue",
        schemaIndex = 12,
    )
    val clickValue: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.norrivia.analytics.model.Period#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13,
    )
    val period: Period = Period.PERIOD_UNSPECIFIED,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statsCategory",
        schemaIndex = 14,
    )
    val statsCategory: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<StatsClick, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so callers that need a changed message must use copy or the
    // constructor. The Nothing return type tells Kotlin callers that control never comes back from
    // this call.
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    // Two messages are equal only when all fifteen fields and the retained unknown bytes match.
    // The first mismatch returns false without checking the rest.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StatsClick) return false
        // Unknown bytes take part in equality, so two messages with identical known fields but
        // different unrecognised tags or unmapped enum numbers compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (statsMatchCode != other.statsMatchCode) return false
        if (statsPlayerCode != other.statsPlayerCode) return false
        if (statsTeamCode != other.statsTeamCode) return false
        if (tournamentCode != other.tournamentCode) return false
        if (categoryCode != other.categoryCode) return false
        if (matchStatus != other.matchStatus) return false
        if (statsCompetitionStatus != other.statsCompetitionStatus) return false
        if (filterValue != other.filterValue) return false
        if (lineupState != other.lineupState) return false
        if (destinationScreenName != other.destinationScreenName) return false
        if (position != other.position) return false
        if (statsSportCode != other.statsSportCode) return false
        if (clickValue != other.clickValue) return false
        if (period != other.period) return false
        if (statsCategory != other.statsCategory) return false
        return true
    }

    // Caches the hash in the base class's hashCode slot, where 0 means not yet computed. A message
    // whose hash really works out to 0 is recomputed on every call, which gives the same answer
    // because no field can change. The hash covers the same fields that equals compares, so equal
    // messages always hash alike.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running total by 37 and adds the next field's hash, with
            // null contributing 0. Two messages that differ only in which of two neighbouring
            // fields is set therefore still tend to hash differently.
            result = result * 37 + (statsMatchCode?.hashCode() ?: 0)
            result = result * 37 + (statsPlayerCode?.hashCode() ?: 0)
            result = result * 37 + (statsTeamCode?.hashCode() ?: 0)
            result = result * 37 + (tournamentCode?.hashCode() ?: 0)
            result = result * 37 + (categoryCode?.hashCode() ?: 0)
            result = result * 37 + matchStatus.hashCode()
            result = result * 37 + statsCompetitionStatus.hashCode()
            result = result * 37 + (filterValue?.hashCode() ?: 0)
            result = result * 37 + lineupState.hashCode()
            result = result * 37 + destinationScreenName.hashCode()
            result = result * 37 + (position?.hashCode() ?: 0)
            result = result * 37 + (statsSportCode?.hashCode() ?: 0)
            result = result * 37 + (clickValue?.hashCode() ?: 0)
            result = result * 37 + period.hashCode()
            result = result * 37 + (statsCategory?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Nullable fields appear only when set, while enum fields are always listed, even at their
    // unspecified value. Entries follow tag order, are joined with ", " and sit inside
    // "StatsClick{" and "}". A message with only position = 3 set prints the four enum entries
    // before it, then position=3, then period.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (statsMatchCode != null) result += """statsMatchCode=$statsMatchCode"""
        if (statsPlayerCode != null) result += """statsPlayerCode=$statsPlayerCode"""
        if (statsTeamCode != null) result += """statsTeamCode=$statsTeamCode"""
        if (tournamentCode != null) result += """tournamentCode=$tournamentCode"""
        if (categoryCode != null) result += """categoryCode=$categoryCode"""
        result += """matchStatus=$matchStatus"""
        result += """statsCompetitionStatus=$statsCompetitionStatus"""
        if (filterValue != null) result += """filterValue=$filterValue"""
        result += """lineupState=$lineupState"""
        result += """destinationScreenName=$destinationScreenName"""
        if (position != null) result += """position=$position"""
        if (statsSportCode != null) result += """statsSportCode=$statsSportCode"""
        if (clickValue != null) result += """clickValue=$clickValue"""
        result += """period=$period"""
        if (statsCategory != null) result += """statsCategory=$statsCategory"""
        return result.joinToString(
            prefix = "StatsClick{",
            separator = ", ",
            postfix = "}",
        )
    }

    // Every parameter defaults to this instance's value, so copy(position = 2) changes only
    // position and keeps every other field, including unknownFields. The arguments reach the
    // constructor by position, not by name, so their order must track the constructor's parameter
    // order whenever a field is added or moved.
    fun copy(
        statsMatchCode: String? = this.statsMatchCode,
        statsPlayerCode: String? = this.statsPlayerCode,
        statsTeamCode: String? = this.statsTeamCode,
        tournamentCode: String? = this.tournamentCode,
        categoryCode: String? = this.categoryCode,
        matchStatus: Status = this.matchStatus,
        statsCompetitionStatus: Status = this.statsCompetitionStatus,
        filterValue: String? = this.filterValue,
        lineupState: StatsLineupState = this.lineupState,
        destinationScreenName: StatsDestinationScreenName = this.destinationScreenName,
        position: Int? = this.position,
        statsSportCode: String? = this.statsSportCode,
        clickValue: String? = this.clickValue,
        period: Period = this.period,
        statsCategory: String? = this.statsCategory,
        unknownFields: ByteString = this.unknownFields,
    ): StatsClick = StatsClick(statsMatchCode, statsPlayerCode, statsTeamCode, tournamentCode, categoryCode,
        matchStatus, statsCompetitionStatus, filterValue, lineupState, destinationScreenName, position,
        statsSportCode, clickValue, period, statsCategory, unknownFields)

    companion object {
        // LENGTH_DELIMITED is the wire type used when this message is nested inside another. The
        // type URL is the name Wire records when packing it into Any, Syntax.PROTO_3 selects
        // proto3 default handling, and the last argument names the schema file it belongs to.
        @JvmField
        val ADAPTER: ProtoAdapter<StatsClick> = object : ProtoAdapter<StatsClick>(
            FieldEncoding.LENGTH_DELIMITED, 
            StatsClick::class, 
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.StatsClick", 
            Syntax.PROTO_3, 
            null, 
            "analytics.proto"
        ) {
            // Must report exactly the byte count that encode writes, because writers rely on it
            // for length prefixes. For that reason each presence check here mirrors the checks in
            // both encode methods. Retained unknown bytes are counted as-is.
            override fun encodedSize(value: StatsClick): Int {
                var size = value.unknownFields.size
                // STRING_VALUE wraps the string in a StringValue message. For statsMatchCode =
                // "ab", the inner field takes 1 key byte, 1 length byte and 2 data bytes, 4 in
                // all, and outer tag 1 adds a key byte and a length byte, so this line adds 6.
                // Every tag here is 15 or less, so each key fits in one byte.
                if (value.statsMatchCode != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.statsMatchCode)
                if (value.statsPlayerCode != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.statsPlayerCode)
                if (value.statsTeamCode != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.statsTeamCode)
                if (value.tournamentCode != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.tournamentCode)
                if (value.categoryCode != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.categoryCode)
                // Enum fields are tested against their unspecified constant rather than null. A
                // status left at STATUS_UNSPECIFIED contributes 0 bytes, matching the
                // OMIT_IDENTITY label on the field.
                if (value.matchStatus != Status.STATUS_UNSPECIFIED) size +=
                    Status.ADAPTER.encodedSizeWithTag(6, value.matchStatus)
                if (value.statsCompetitionStatus != Status.STATUS_UNSPECIFIED) size +=
                    Status.ADAPTER.encodedSizeWithTag(7, value.statsCompetitionStatus)
                if (value.filterValue != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.filterValue)
                if (value.lineupState != StatsLineupState.STATS_LINEUP_STATE_UNSPECIFIED) size +=
                    StatsLineupState.ADAPTER.encodedSizeWithTag(9, value.lineupState)
                if (value.destinationScreenName != StatsDestinationScreenName.STATS_MATCH_STATUS_UNSPECIFIED) size +=
                    StatsDestinationScreenName.ADAPTER.encodedSizeWithTag(10, value.destinationScreenName)
                // position is tested only for null, so a wrapped 0 is still counted and written,
                // which lets a reader tell an explicit 0 from an absent value.
                if (value.position != null) size +=
                    ProtoAdapter.INT32_VALUE.encodedSizeWithTag(11, value.position)
                if (value.statsSportCode != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12, value.statsSportCode)
                if (value.clickValue != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(13, value.clickValue)
                if (value.period != Period.PERIOD_UNSPECIFIED) size +=
                    Period.ADAPTER.encodedSizeWithTag(14, value.period)
                if (value.statsCategory != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(15, value.statsCategory)
                return size
            }

            // Writes each present field in ascending tag order, using the same presence tests as
            // encodedSize. It then appends the retained unknown bytes after all known fields.
            override fun encode(writer: ProtoWriter, value: StatsClick) {
                if (value.statsMatchCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.statsMatchCode)
                if (value.statsPlayerCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.statsPlayerCode)
                if (value.statsTeamCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.statsTeamCode)
                if (value.tournamentCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.tournamentCode)
                if (value.categoryCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.categoryCode)
                if (value.matchStatus != Status.STATUS_UNSPECIFIED)
                    Status.ADAPTER.encodeWithTag(writer, 6, value.matchStatus)
                if (value.statsCompetitionStatus != Status.STATUS_UNSPECIFIED)
                    Status.ADAPTER.encodeWithTag(writer, 7, value.statsCompetitionStatus)
                if (value.filterValue != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.filterValue)
                if (value.lineupState != StatsLineupState.STATS_LINEUP_STATE_UNSPECIFIED)
                    StatsLineupState.ADAPTER.encodeWithTag(writer, 9, value.lineupState)
                if (value.destinationScreenName != StatsDestinationScreenName.STATS_MATCH_STATUS_UNSPECIFIED)
                    StatsDestinationScreenName.ADAPTER.encodeWithTag(writer, 10, value.destinationScreenName)
                if (value.position != null)
                    ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 11, value.position)
                if (value.statsSportCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.statsSportCode)
                if (value.clickValue != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.clickValue)
                if (value.period != Period.PERIOD_UNSPECIFIED)
                    Period.ADAPTER.encodeWithTag(writer, 14, value.period)
                if (value.statsCategory != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 15, value.statsCategory)
                // Unknown bytes are written verbatim after the known fields, so a decoder of this
                // class reads them back as unknown again and stores them in unknownFields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. The calls
            // therefore run in the opposite order to the forward encode, unknown bytes first and
            // tags from 15 down to 1, so both writers produce the same byte layout. Any new field
            // has to go in at the mirrored position here as well as in the forward encode and
            // encodedSize.
            override fun encode(writer: ReverseProtoWriter, value: StatsClick) {
                writer.writeBytes(value.unknownFields)
                if (value.statsCategory != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 15, value.statsCategory)
                if (value.period != Period.PERIOD_UNSPECIFIED)
                    Period.ADAPTER.encodeWithTag(writer, 14, value.period)
                if (value.clickValue != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.clickValue)
                if (value.statsSportCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.statsSportCode)
                if (value.position != null)
                    ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 11, value.position)
                if (value.destinationScreenName != StatsDestinationScreenName.STATS_MATCH_STATUS_UNSPECIFIED)
                    StatsDestinationScreenName.ADAPTER.encodeWithTag(writer, 10, value.destinationScreenName)
                if (value.lineupState != StatsLineupState.STATS_LINEUP_STATE_UNSPECIFIED)
                    StatsLineupState.ADAPTER.encodeWithTag(writer, 9, value.lineupState)
                if (value.filterValue != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.filterValue)
                if (value.statsCompetitionStatus != Status.STATUS_UNSPECIFIED)
                    Status.ADAPTER.encodeWithTag(writer, 7, value.statsCompetitionStatus)
                if (value.matchStatus != Status.STATUS_UNSPECIFIED)
                    Status.ADAPTER.encodeWithTag(writer, 6, value.matchStatus)
                if (value.categoryCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.categoryCode)
                if (value.tournamentCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.tournamentCode)
                if (value.statsTeamCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.statsTeamCode)
                if (value.statsPlayerCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.statsPlayerCode)
                if (value.statsMatchCode != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.statsMatchCode)
            }

            // Every local starts at the same default the constructor uses, so a tag missing from
            // the input leaves that field null or unspecified. The bytes of an empty input
            // therefore decode to StatsClick().
            override fun decode(reader: ProtoReader): StatsClick {
                var statsMatchCode: String? = null
                var statsPlayerCode: String? = null
                var statsTeamCode: String? = null
                var tournamentCode: String? = null
                var categoryCode: String? = null
                var matchStatus: Status = Status.STATUS_UNSPECIFIED
                var statsCompetitionStatus: Status = Status.STATUS_UNSPECIFIED
                var filterValue: String? = null
                var lineupState: StatsLineupState = StatsLineupState.STATS_LINEUP_STATE_UNSPECIFIED
                var destinationScreenName: StatsDestinationScreenName =
                    StatsDestinationScreenName.STATS_MATCH_STATUS_UNSPECIFIED
                var position: Int? = null
                var statsSportCode: String? = null
                var clickValue: String? = null
                var period: Period = Period.PERIOD_UNSPECIFIED
                var statsCategory: String? = null
                // forEachTag reads the input one tag at a time and returns, as a ByteString,
                // whatever readUnknownField and addUnknownField collected. Tags outside 1 to 15
                // fall to the else branch and are kept there instead of being dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a tag appears more than once in the input, each occurrence
                        // overwrites the local, so the value read last is the one the message
                        // keeps.
                        1 -> statsMatchCode = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> statsPlayerCode = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> statsTeamCode = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> tournamentCode = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> categoryCode = ProtoAdapter.STRING_VALUE.decode(reader)
                        // A number not among Status's constants throws
                        // EnumConstantNotFoundException. The catch leaves matchStatus at its
                        // default and stores the raw number as a varint unknown field under tag 6,
                        // so re-encoding still emits tag 6 with that number. Tags 7, 9, 10 and 14
                        // are handled the same way with their own enum adapters.
                        6 -> try {
                            matchStatus = Status.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> try {
                            statsCompetitionStatus = Status.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> filterValue = ProtoAdapter.STRING_VALUE.decode(reader)
                        9 -> try {
                            lineupState = StatsLineupState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> try {
                            destinationScreenName = StatsDestinationScreenName.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> position = ProtoAdapter.INT32_VALUE.decode(reader)
                        12 -> statsSportCode = ProtoAdapter.STRING_VALUE.decode(reader)
                        13 -> clickValue = ProtoAdapter.STRING_VALUE.decode(reader)
                        14 -> try {
                            period = Period.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        15 -> statsCategory = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments tie each decoded local to its field regardless of constructor
                // order, unlike the positional call in copy.
                return StatsClick(
                    statsMatchCode = statsMatchCode,
                    statsPlayerCode = statsPlayerCode,
                    statsTeamCode = statsTeamCode,
                    tournamentCode = tournamentCode,
                    categoryCode = categoryCode,
                    matchStatus = matchStatus,
                    statsCompetitionStatus = statsCompetitionStatus,
                    filterValue = filterValue,
                    lineupState = lineupState,
                    destinationScreenName = destinationScreenName,
                    position = position,
                    statsSportCode = statsSportCode,
                    clickValue = clickValue,
                    period = period,
                    statsCategory = statsCategory,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which every set nullable field has been passed through its
            // adapter's redact, and unknownFields is emptied so unrecognised bytes cannot carry
            // data through. Null fields stay null because of the ?.let. The five enum fields are
            // not listed, so copy keeps them unchanged.
            override fun redact(value: StatsClick): StatsClick = value.copy(
                statsMatchCode = value.statsMatchCode?.let(ProtoAdapter.STRING_VALUE::redact),
                statsPlayerCode = value.statsPlayerCode?.let(ProtoAdapter.STRING_VALUE::redact),
                statsTeamCode = value.statsTeamCode?.let(ProtoAdapter.STRING_VALUE::redact),
                tournamentCode = value.tournamentCode?.let(ProtoAdapter.STRING_VALUE::redact),
                categoryCode = value.categoryCode?.let(ProtoAdapter.STRING_VALUE::redact),
                filterValue = value.filterValue?.let(ProtoAdapter.STRING_VALUE::redact),
                position = value.position?.let(ProtoAdapter.INT32_VALUE::redact),
                statsSportCode = value.statsSportCode?.let(ProtoAdapter.STRING_VALUE::redact),
                clickValue = value.clickValue?.let(ProtoAdapter.STRING_VALUE::redact),
                statsCategory = value.statsCategory?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets Android rebuild a StatsClick from a Parcel. AndroidMessage.newCreator builds this
        // creator on ADAPTER, so parcelled messages go through the same protobuf encoding and
        // decoding as any other bytes.
        @JvmField
        val CREATOR: Parcelable.Creator<StatsClick> = AndroidMessage.newCreator(ADAPTER)

        // Fixes the Java serialization version id, so serialized forms of this class carry a
        // constant identifier.
        private const val serialVersionUID: Long = 0L
    }
}
