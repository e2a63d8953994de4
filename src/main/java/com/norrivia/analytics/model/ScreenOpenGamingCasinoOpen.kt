/*
 * Describes a casino screen-open event as a protobuf message of six optional strings, a
 * GamingVertical enum and three optional Int32 position values. The companion ADAPTER does the
 * sizing, both encodings, decoding and redaction. Strings and Ints are left out only when null, so
 * 0 or an empty string is still sent, while vertical is left out only when it equals
 * GAMING_VERTICAL_UNSPECIFIED. Decoding keeps tags it does not define, and vertical numbers it
 * cannot map, in unknownFields, which equality, hashing and encoding all carry along. Instances
 * come from the constructor or copy, since newBuilder always throws.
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
 * Screen-open event of a casino screen: the screen name, the category and game shown with its play
 * mode, the vertical, and where the game sat in the list.
 */
class ScreenOpenGamingCasinoOpen(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "screenName",
        schemaIndex = 0,
    )
    val screenName: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "categoryId",
        schemaIndex = 1,
    )
    val categoryId: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "categoryName",
        schemaIndex = 2,
    )
    val categoryName: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "gameId",
        schemaIndex = 3,
    )
    val gameId: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "gameName",
        schemaIndex = 4,
    )
    val gameName: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "gameMode",
        schemaIndex = 5,
    )
    val gameMode: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.norrivia.analytics.model.GamingVertical#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "vertical",
        schemaIndex = 6,
    )
    val vertical: GamingVertical = GamingVertical.GAMING_VERTICAL_UNSPECIFIED,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "gameRow",
        schemaIndex = 7,
    )
    val gameRow: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "gameColumn",
        schemaIndex = 8,
    )
    val gameColumn: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "categoryRow",
        schemaIndex = 9,
    )
    val categoryRow: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ScreenOpenGamingCasinoOpen, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError; use copy to change fields.
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScreenOpenGamingCasinoOpen) return false
        // The unknown bytes are compared first, then the ten fields in tag order, and any mismatch
        // returns false.
        if (unknownFields != other.unknownFields) return false
        if (screenName != other.screenName) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (gameId != other.gameId) return false
        if (gameName != other.gameName) return false
        if (gameMode != other.gameMode) return false
        if (vertical != other.vertical) return false
        if (gameRow != other.gameRow) return false
        if (gameColumn != other.gameColumn) return false
        if (categoryRow != other.categoryRow) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the hash cached in super.hashCode and computes it only when that value is 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (screenName?.hashCode() ?: 0)
            result = result * 37 + (categoryId?.hashCode() ?: 0)
            result = result * 37 + (categoryName?.hashCode() ?: 0)
            result = result * 37 + (gameId?.hashCode() ?: 0)
            result = result * 37 + (gameName?.hashCode() ?: 0)
            result = result * 37 + (gameMode?.hashCode() ?: 0)
            // vertical is never null, so its hash is added without a null check.
            result = result * 37 + vertical.hashCode()
            // A null Int adds 0, and a stored 0 also hashes to 0, so gameRow = null and gameRow =
            // 0 give the same hash while equals still tells them apart.
            result = result * 37 + (gameRow?.hashCode() ?: 0)
            result = result * 37 + (gameColumn?.hashCode() ?: 0)
            result = result * 37 + (categoryRow?.hashCode() ?: 0)
            // All properties are vals and ByteString is immutable, so the cached hash stays valid
            // for the life of the instance.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (screenName != null) result += """screenName=$screenName"""
        if (categoryId != null) result += """categoryId=$categoryId"""
        if (categoryName != null) result += """categoryName=$categoryName"""
        if (gameId != null) result += """gameId=$gameId"""
        if (gameName != null) result += """gameName=$gameName"""
        if (gameMode != null) result += """gameMode=$gameMode"""
        // vertical is always printed, and nullable fields only when set:
        // ScreenOpenGamingCasinoOpen(gameRow = 2) prints
        // ScreenOpenGamingCasinoOpen{vertical=GAMING_VERTICAL_UNSPECIFIED, gameRow=2}.
        result += """vertical=$vertical"""
        if (gameRow != null) result += """gameRow=$gameRow"""
        if (gameColumn != null) result += """gameColumn=$gameColumn"""
        if (categoryRow != null) result += """categoryRow=$categoryRow"""
        return result.joinToString(prefix = "ScreenOpenGamingCasinoOpen{", separator = ", ", postfix = "}")
    }

    // Each argument left out keeps this instance's value, so copy(gameRow = null) clears only the
    // row and keeps unknownFields.
    fun copy(
        screenName: String? = this.screenName,
        categoryId: String? = this.categoryId,
        categoryName: String? = this.categoryName,
        gameId: String? = this.gameId,
        gameName: String? = this.gameName,
        gameMode: String? = this.gameMode,
        vertical: GamingVertical = this.vertical,
        gameRow: Int? = this.gameRow,
        gameColumn: Int? = this.gameColumn,
        categoryRow: Int? = this.categoryRow,
        unknownFields: ByteString = this.unknownFields,
    ): ScreenOpenGamingCasinoOpen = ScreenOpenGamingCasinoOpen(screenName, categoryId, categoryName, gameId, gameName, gameMode, vertical, gameRow, gameColumn, categoryRow, unknownFields)

    companion object {
        // LENGTH_DELIMITED lets this message nest inside others, and PROTO_3 selects proto3
        // handling of default values.
        @JvmField
        val ADAPTER: ProtoAdapter<ScreenOpenGamingCasinoOpen> = object : ProtoAdapter<ScreenOpenGamingCasinoOpen>(
            FieldEncoding.LENGTH_DELIMITED,
            ScreenOpenGamingCasinoOpen::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.ScreenOpenGamingCasinoOpen",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            override fun encodedSize(value: ScreenOpenGamingCasinoOpen): Int {
                // Starts from the unknown bytes and adds each field that encode would write. The
                // checks must match encode exactly, because ProtoWriter uses this size as the
                // length prefix when the message is nested.
                var size = value.unknownFields.size
                if (value.screenName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.screenName)
                if (value.categoryId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.categoryId)
                if (value.categoryName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.categoryName)
                if (value.gameId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.gameId)
                if (value.gameName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.gameName)
                if (value.gameMode != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.gameMode)
                // The unspecified vertical is skipped here, matching its omission in encode and
                // its restoration as the default in decode.
                if (value.vertical != GamingVertical.GAMING_VERTICAL_UNSPECIFIED) size += GamingVertical.ADAPTER.encodedSizeWithTag(7, value.vertical)
                // INT32_VALUE fields count whenever they are non-null, so a row of 0 still adds
                // bytes.
                if (value.gameRow != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(8, value.gameRow)
                if (value.gameColumn != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(9, value.gameColumn)
                if (value.categoryRow != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(10, value.categoryRow)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ScreenOpenGamingCasinoOpen) {
                // Fields go out in ascending tag order, 1 through 10.
                if (value.screenName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screenName)
                if (value.categoryId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.categoryId)
                if (value.categoryName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.categoryName)
                if (value.gameId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.gameId)
                if (value.gameName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.gameName)
                if (value.gameMode != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.gameMode)
                if (value.vertical != GamingVertical.GAMING_VERTICAL_UNSPECIFIED) GamingVertical.ADAPTER.encodeWithTag(writer, 7, value.vertical)
                if (value.gameRow != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 8, value.gameRow)
                if (value.gameColumn != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 9, value.gameColumn)
                if (value.categoryRow != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 10, value.categoryRow)
                // Unknown bytes are appended after all known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ScreenOpenGamingCasinoOpen) {
                // The reverse writer builds its output from the end, so writing unknown bytes
                // first and then tags 10 down to 1 produces the same byte sequence as the forward
                // encoder.
                writer.writeBytes(value.unknownFields)
                if (value.categoryRow != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 10, value.categoryRow)
                if (value.gameColumn != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 9, value.gameColumn)
                if (value.gameRow != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 8, value.gameRow)
                if (value.vertical != GamingVertical.GAMING_VERTICAL_UNSPECIFIED) GamingVertical.ADAPTER.encodeWithTag(writer, 7, value.vertical)
                if (value.gameMode != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.gameMode)
                if (value.gameName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.gameName)
                if (value.gameId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.gameId)
                if (value.categoryName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.categoryName)
                if (value.categoryId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.categoryId)
                if (value.screenName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screenName)
            }

            override fun decode(reader: ProtoReader): ScreenOpenGamingCasinoOpen {
                var screenName: String? = null
                var categoryId: String? = null
                var categoryName: String? = null
                var gameId: String? = null
                var gameName: String? = null
                var gameMode: String? = null
                // Starting at the unspecified value means an absent tag 7 decodes to exactly the
                // value encode left out.
                var vertical: GamingVertical = GamingVertical.GAMING_VERTICAL_UNSPECIFIED
                var gameRow: Int? = null
                var gameColumn: Int? = null
                var categoryRow: Int? = null
                // forEachTag loops to the end of the message and returns the bytes of every tag
                // handled by readUnknownField or addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> screenName = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> categoryId = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> categoryName = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> gameId = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> gameName = ProtoAdapter.STRING_VALUE.decode(reader)
                        6 -> gameMode = ProtoAdapter.STRING_VALUE.decode(reader)
                        // An unknown vertical number is not an error: vertical stays unspecified
                        // and the number is stored as a varint under tag 7, so re-encoding writes
                        // it back unchanged.
                        7 -> try {
                            vertical = GamingVertical.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        8 -> gameRow = ProtoAdapter.INT32_VALUE.decode(reader)
                        9 -> gameColumn = ProtoAdapter.INT32_VALUE.decode(reader)
                        10 -> categoryRow = ProtoAdapter.INT32_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags did not appear keep their null or unspecified starting values.
                return ScreenOpenGamingCasinoOpen(screenName, categoryId, categoryName, gameId, gameName, gameMode, vertical, gameRow, gameColumn, categoryRow, unknownFields)
            }

            // Keeps every field, names and ids included, and drops only the unknown bytes.
            override fun redact(value: ScreenOpenGamingCasinoOpen): ScreenOpenGamingCasinoOpen = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Parcel support works by encoding and decoding through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenOpenGamingCasinoOpen> = AndroidMessage.newCreator(ADAPTER)

        // Fixes the Java serialization version of this message type.
        private const val serialVersionUID: Long = 0L
    }
}
