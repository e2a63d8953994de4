/*
 * Carries the details of a gaming click in ten optional fields on tags 1 to 10: strings for the
 * category, provider, game and section, and ints for placement. Every field is a nullable protobuf
 * wrapper, so null means absent and is skipped alike by encodedSize and both encode methods.
 * decode fills whatever known tags arrive and keeps the rest in unknownFields. The adapter,
 * equals, hashCode, toString and copy walk the fields in tag order, except the reverse encoder,
 * which walks them backwards.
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
 * Gaming click variant: the game, its category and provider, and where it sat on screen.
 */
class GamingClick(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "categoryId",
        schemaIndex = 0,
    )
    val categoryId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "categoryName",
        schemaIndex = 1,
    )
    val categoryName: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "providerId",
        schemaIndex = 2,
    )
    val providerId: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "gameId",
        schemaIndex = 3,
    )
    val gameId: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "position",
        schemaIndex = 4,
    )
    val position: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "row",
        schemaIndex = 5,
    )
    val row: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "column",
        schemaIndex = 6,
    )
    val column: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "sectionId",
        schemaIndex = 7,
    )
    val sectionId: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "sectionName",
        schemaIndex = 8,
    )
    val sectionName: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "sectionPosition",
        schemaIndex = 9,
    )
    val sectionPosition: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GamingClick, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError; there is no builder, so use the constructor or copy.
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    // Stops at the first difference, checking the preserved bytes before the ten fields; null and
    // 0, or null and an empty string, count as different.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GamingClick) return false
        if (unknownFields != other.unknownFields) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (providerId != other.providerId) return false
        if (gameId != other.gameId) return false
        if (position != other.position) return false
        if (row != other.row) return false
        if (column != other.column) return false
        if (sectionId != other.sectionId) return false
        if (sectionName != other.sectionName) return false
        if (sectionPosition != other.sectionPosition) return false
        return true
    }

    // Computed once and stored in super.hashCode, where a zero means not yet computed. Each of the
    // ten fields multiplies the running value by 37 before adding its own hash, or 0 when null.
    // The same string in gameId and in categoryId is therefore multiplied by 37 a different number
    // of times and normally gives a different hash.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (categoryId?.hashCode() ?: 0)
            result = result * 37 + (categoryName?.hashCode() ?: 0)
            result = result * 37 + (providerId?.hashCode() ?: 0)
            result = result * 37 + (gameId?.hashCode() ?: 0)
            result = result * 37 + (position?.hashCode() ?: 0)
            result = result * 37 + (row?.hashCode() ?: 0)
            result = result * 37 + (column?.hashCode() ?: 0)
            result = result * 37 + (sectionId?.hashCode() ?: 0)
            result = result * 37 + (sectionName?.hashCode() ?: 0)
            result = result * 37 + (sectionPosition?.hashCode() ?: 0)
            // Later calls skip the ten-step chain. Every field is a val, so the cached value
            // cannot go stale.
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields, so GamingClick() prints GamingClick{}, and one with row = 1 and
    // column = 2 prints GamingClick{row=1, column=2}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (categoryId != null) result += """categoryId=$categoryId"""
        if (categoryName != null) result += """categoryName=$categoryName"""
        if (providerId != null) result += """providerId=$providerId"""
        if (gameId != null) result += """gameId=$gameId"""
        if (position != null) result += """position=$position"""
        if (row != null) result += """row=$row"""
        if (column != null) result += """column=$column"""
        if (sectionId != null) result += """sectionId=$sectionId"""
        if (sectionName != null) result += """sectionName=$sectionName"""
        if (sectionPosition != null) result += """sectionPosition=$sectionPosition"""
        return result.joinToString(prefix = "GamingClick{", separator = ", ", postfix = "}")
    }

    // Named arguments replace single fields; for example, copy(sectionPosition = null) drops that
    // field from the next encode while keeping every other value and the unknown bytes.
    fun copy(
        categoryId: String? = this.categoryId,
        categoryName: String? = this.categoryName,
        providerId: String? = this.providerId,
        gameId: String? = this.gameId,
        position: Int? = this.position,
        row: Int? = this.row,
        column: Int? = this.column,
        sectionId: String? = this.sectionId,
        sectionName: String? = this.sectionName,
        sectionPosition: Int? = this.sectionPosition,
        unknownFields: ByteString = this.unknownFields,
    ): GamingClick = GamingClick(categoryId, categoryName, providerId, gameId, position, row, column, sectionId, sectionName, sectionPosition, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GamingClick> = object : ProtoAdapter<GamingClick>(
            FieldEncoding.LENGTH_DELIMITED,
            GamingClick::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.GamingClick",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Must match encode field for field, because a writer uses this size as the length
            // prefix when the message is nested. For categoryId = "ab", the StringValue body is 1
            // key + 1 length + 2 bytes = 4, and the outer key and length add 2, giving 6.
            override fun encodedSize(value: GamingClick): Int {
                var size = value.unknownFields.size
                if (value.categoryId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.categoryId)
                if (value.categoryName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.categoryName)
                if (value.providerId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.providerId)
                if (value.gameId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.gameId)
                if (value.position != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(5, value.position)
                // A negative int32 is sign-extended to a ten-byte varint, so row = -1 takes 13
                // bytes here, against 4 for row = 5.
                if (value.row != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(6, value.row)
                if (value.column != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(7, value.column)
                if (value.sectionId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.sectionId)
                if (value.sectionName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.sectionName)
                // Tag 10 still fits in a one-byte key, since keys stay one byte up to tag 15.
                if (value.sectionPosition != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(10, value.sectionPosition)
                return size
            }

            // Writes tags 1 through 10 in order, skipping nulls, then appends the preserved
            // unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: GamingClick) {
                if (value.categoryId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.categoryId)
                if (value.categoryName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.categoryName)
                if (value.providerId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.providerId)
                if (value.gameId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.gameId)
                if (value.position != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.position)
                if (value.row != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.row)
                if (value.column != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.column)
                if (value.sectionId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.sectionId)
                if (value.sectionName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.sectionName)
                if (value.sectionPosition != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 10, value.sectionPosition)
                // Unknown bytes come last, so after a round trip the fields this class does not
                // know follow the known ones, even if they came first in the input.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing the unknown bytes first and categoryId last
            // produces the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GamingClick) {
                writer.writeBytes(value.unknownFields)
                if (value.sectionPosition != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 10, value.sectionPosition)
                if (value.sectionName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.sectionName)
                if (value.sectionId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.sectionId)
                if (value.column != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.column)
                if (value.row != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.row)
                if (value.position != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.position)
                if (value.gameId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.gameId)
                if (value.providerId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.providerId)
                if (value.categoryName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.categoryName)
                // categoryId on tag 1 is written last here, which puts it first in the finished
                // buffer.
                if (value.categoryId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.categoryId)
            }

            // Every field starts as null, so any tag missing from the input stays null in the
            // result.
            override fun decode(reader: ProtoReader): GamingClick {
                var categoryId: String? = null
                var categoryName: String? = null
                var providerId: String? = null
                var gameId: String? = null
                var position: Int? = null
                var row: Int? = null
                var column: Int? = null
                var sectionId: String? = null
                var sectionName: String? = null
                var sectionPosition: Int? = null
                // forEachTag loops until the message ends and returns the unknown bytes gathered
                // by readUnknownField; a repeated known tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each STRING_VALUE read unwraps a nested StringValue; an empty one gives
                        // the empty string, which stays distinct from null.
                        1 -> categoryId = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> categoryName = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> providerId = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> gameId = ProtoAdapter.STRING_VALUE.decode(reader)
                        // INT32_VALUE reads a nested Int32Value, so a wrapper that is present but
                        // empty yields 0, not null.
                        5 -> position = ProtoAdapter.INT32_VALUE.decode(reader)
                        6 -> row = ProtoAdapter.INT32_VALUE.decode(reader)
                        7 -> column = ProtoAdapter.INT32_VALUE.decode(reader)
                        8 -> sectionId = ProtoAdapter.STRING_VALUE.decode(reader)
                        9 -> sectionName = ProtoAdapter.STRING_VALUE.decode(reader)
                        // sectionPosition on tag 10 is the highest known tag; any higher number
                        // goes to readUnknownField.
                        10 -> sectionPosition = ProtoAdapter.INT32_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments mean that reordering the constructor parameters cannot shift
                // values between fields.
                return GamingClick(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    providerId = providerId,
                    gameId = gameId,
                    position = position,
                    row = row,
                    column = column,
                    sectionId = sectionId,
                    sectionName = sectionName,
                    sectionPosition = sectionPosition,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; all ten declared fields, identifiers included,
            // survive redaction.
            override fun redact(value: GamingClick): GamingClick = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Lets the message cross a Parcel: the Creator decodes the stored bytes with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<GamingClick> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
