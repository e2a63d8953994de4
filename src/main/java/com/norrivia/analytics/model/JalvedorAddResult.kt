/*
 * Defines an immutable Wire proto3 message describing one "add" outcome: a result code, optional
 * sport, category, tournament, event, market and price identifiers, an event status, an odd UUID
 * and the source screen. The companion ADAPTER is the only codec. Its encode and encodedSize skip
 * the same fields, and decode rebuilds the object from tags in any order. equals, hashCode and
 * toString compare, hash or print every declared field, and equals and hashCode also use the
 * unknown-field bytes. CREATOR lets the message travel inside Android parcels by way of the same
 * adapter.
 */
package com.norrivia.analytics.model

import android.os.Parcelable
import okio.ByteString
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

/**
 * Holds two kinds of field. The enum fields and oddUuid are plain proto3 scalars labelled
 * OMIT_IDENTITY, so their default value (the UNSPECIFIED constant or "") is never written and
 * cannot be told apart from "not set". The nullable String and Int fields use the STRING_VALUE and
 * INT32_VALUE wrapper adapters, so null means absent while "" or 0 is still sent. unknownFields
 * keeps the bytes of tags this class does not recognise so that they survive a decode and
 * re-encode round trip.
 */
class JalvedorAddResult(
    @field:WireField(tag = 1, adapter = "com.norrivia.analytics.model.JalvedorResult#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val result: JalvedorResult = JalvedorResult.JALVEDOR_RESULT_UNSPECIFIED,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "sportId", schemaIndex = 1)
    val sportId: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "categoryId", schemaIndex = 2)
    val categoryId: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "tournamentId", schemaIndex = 3)
    val tournamentId: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "eventId", schemaIndex = 4)
    val eventId: String? = null,
    @field:WireField(tag = 6, adapter = "com.norrivia.analytics.model.Status#ADAPTER", jsonName = "eventStatus", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val eventStatus: Status = Status.STATUS_UNSPECIFIED,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE", jsonName = "marketGroupId", schemaIndex = 6)
    val marketGroupId: Int? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 7)
    val price: String? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "oddUuid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val oddUuid: String = "",
    @field:WireField(tag = 10, adapter = "com.norrivia.analytics.model.SelectionSourceScreen#ADAPTER", jsonName = "sourceScreen", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val sourceScreen: SelectionSourceScreen = SelectionSourceScreen.SOURCE_SCREEN_UNSPECIFIED,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE", jsonName = "marketGroupFilterId", schemaIndex = 10)
    val marketGroupFilterId: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<JalvedorAddResult, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers and always throws; build new values with the constructor or copy
    // instead.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first, then every declared field by value. Two messages that differ
    // only in bytes they could not decode are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JalvedorAddResult) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (sportId != other.sportId) return false
        if (categoryId != other.categoryId) return false
        if (tournamentId != other.tournamentId) return false
        if (eventId != other.eventId) return false
        if (eventStatus != other.eventStatus) return false
        if (marketGroupId != other.marketGroupId) return false
        if (price != other.price) return false
        if (oddUuid != other.oddUuid) return false
        if (sourceScreen != other.sourceScreen) return false
        if (marketGroupFilterId != other.marketGroupFilterId) return false
        return true
    }

    // The hash is computed once and cached in Message.hashCode.
    override fun hashCode(): Int {
        // Zero in the inherited hashCode slot means "not yet computed", so a message whose real
        // hash happens to be 0 recomputes it on every call. The cached value is safe to keep only
        // because every field is a val.
        var hash = super.hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            // Folds the fields in declaration order with multiplier 37, and a null field adds 0.
            // For example, a starting value h becomes h*37 + result.hashCode(), and then that
            // total times 37 plus the sportId hash, and so on down to marketGroupFilterId.
            hash = hash * 37 + result.hashCode()
            hash = hash * 37 + (sportId?.hashCode() ?: 0)
            hash = hash * 37 + (categoryId?.hashCode() ?: 0)
            hash = hash * 37 + (tournamentId?.hashCode() ?: 0)
            hash = hash * 37 + (eventId?.hashCode() ?: 0)
            hash = hash * 37 + eventStatus.hashCode()
            hash = hash * 37 + (marketGroupId?.hashCode() ?: 0)
            hash = hash * 37 + (price?.hashCode() ?: 0)
            hash = hash * 37 + oddUuid.hashCode()
            hash = hash * 37 + sourceScreen.hashCode()
            hash = hash * 37 + (marketGroupFilterId?.hashCode() ?: 0)
            super.hashCode = hash
        }
        return hash
    }

    // Null wrapper fields are left out of the output, while the enum fields and oddUuid are always
    // printed even when they hold their defaults. The result looks like
    // JalvedorAddResult{result=..., eventStatus=..., oddUuid=..., sourceScreen=...}.
    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts += "result=$result"
        if (sportId != null) parts += "sportId=$sportId"
        if (categoryId != null) parts += "categoryId=$categoryId"
        if (tournamentId != null) parts += "tournamentId=$tournamentId"
        if (eventId != null) parts += "eventId=$eventId"
        parts += "eventStatus=$eventStatus"
        if (marketGroupId != null) parts += "marketGroupId=$marketGroupId"
        if (price != null) parts += "price=$price"
        // Only oddUuid goes through sanitize, and the other strings are interpolated as they are.
        parts += "oddUuid=${sanitize(oddUuid)}"
        parts += "sourceScreen=$sourceScreen"
        if (marketGroupFilterId != null) parts += "marketGroupFilterId=$marketGroupFilterId"
        return parts.joinToString(prefix = "JalvedorAddResult{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(price = null) changes only price and
    // keeps unknownFields. Passing ByteString.EMPTY is the way to drop them, as redact does.
    fun copy(
        result: JalvedorResult = this.result,
        sportId: String? = this.sportId,
        categoryId: String? = this.categoryId,
        tournamentId: String? = this.tournamentId,
        eventId: String? = this.eventId,
        eventStatus: Status = this.eventStatus,
        marketGroupId: Int? = this.marketGroupId,
        price: String? = this.price,
        oddUuid: String = this.oddUuid,
        sourceScreen: SelectionSourceScreen = this.sourceScreen,
        marketGroupFilterId: Int? = this.marketGroupFilterId,
        unknownFields: ByteString = this.unknownFields,
    ): JalvedorAddResult = JalvedorAddResult(
        result,
        sportId,
        categoryId,
        tournamentId,
        eventId,
        eventStatus,
        marketGroupId,
        price,
        oddUuid,
        sourceScreen,
        marketGroupFilterId,
        unknownFields,
    )

    companion object {
        // Registered as LENGTH_DELIMITED under the type URL and proto3 syntax, so it can be nested
        // or packed inside other messages. It is a JvmField so that Java code and CREATOR reach it
        // as a static field.
        @JvmField
        val ADAPTER: ProtoAdapter<JalvedorAddResult> = object : ProtoAdapter<JalvedorAddResult>(
            FieldEncoding.LENGTH_DELIMITED,
            JalvedorAddResult::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.JalvedorAddResult",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Must apply exactly the same skip conditions as both encode methods, because writers
            // use this size to frame the message; a mismatch would corrupt the length prefix.
            override fun encodedSize(value: JalvedorAddResult): Int {
                var size = value.unknownFields.size
                // A field equal to its default adds nothing. For example, result =
                // JALVEDOR_RESULT_UNSPECIFIED and oddUuid = "" contribute 0 bytes.
                if (value.result != JalvedorResult.JALVEDOR_RESULT_UNSPECIFIED) size += JalvedorResult.ADAPTER.encodedSizeWithTag(1, value.result)
                if (value.sportId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.sportId)
                if (value.categoryId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.categoryId)
                if (value.tournamentId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.tournamentId)
                if (value.eventId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.eventId)
                if (value.eventStatus != Status.STATUS_UNSPECIFIED) size += Status.ADAPTER.encodedSizeWithTag(6, value.eventStatus)
                // The check is for null, not zero, so marketGroupId = 0 still adds a tag and a
                // wrapped value.
                if (value.marketGroupId != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(7, value.marketGroupId)
                if (value.price != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.price)
                if (value.oddUuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.oddUuid)
                if (value.sourceScreen != SelectionSourceScreen.SOURCE_SCREEN_UNSPECIFIED) size += SelectionSourceScreen.ADAPTER.encodedSizeWithTag(10, value.sourceScreen)
                if (value.marketGroupFilterId != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(11, value.marketGroupFilterId)
                return size
            }

            // Writes tags in ascending order, 1 through 11, and then appends the raw unknown-field
            // bytes.
            override fun encode(
                writer: ProtoWriter,
                value: JalvedorAddResult
            ) {
                if (value.result != JalvedorResult.JALVEDOR_RESULT_UNSPECIFIED) JalvedorResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.sportId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.sportId)
                if (value.categoryId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.categoryId)
                if (value.tournamentId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.tournamentId)
                if (value.eventId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.eventId)
                if (value.eventStatus != Status.STATUS_UNSPECIFIED) Status.ADAPTER.encodeWithTag(writer, 6, value.eventStatus)
                if (value.marketGroupId != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.marketGroupId)
                if (value.price != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.price)
                if (value.oddUuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.oddUuid)
                if (value.sourceScreen != SelectionSourceScreen.SOURCE_SCREEN_UNSPECIFIED) SelectionSourceScreen.ADAPTER.encodeWithTag(writer, 10, value.sourceScreen)
                if (value.marketGroupFilterId != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 11, value.marketGroupFilterId)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run
            // in the opposite order to the forward encode. The final bytes still read as tags 1 to
            // 11 followed by the unknown fields. Any field added later must go in mirrored
            // positions in both encode methods.
            override fun encode(writer: ReverseProtoWriter, value: JalvedorAddResult) {
                writer.writeBytes(value.unknownFields)
                if (value.marketGroupFilterId != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 11, value.marketGroupFilterId)
                if (value.sourceScreen != SelectionSourceScreen.SOURCE_SCREEN_UNSPECIFIED) SelectionSourceScreen.ADAPTER.encodeWithTag(writer, 10, value.sourceScreen)
                if (value.oddUuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.oddUuid)
                if (value.price != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.price)
                if (value.marketGroupId != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.marketGroupId)
                if (value.eventStatus != Status.STATUS_UNSPECIFIED) Status.ADAPTER.encodeWithTag(writer, 6, value.eventStatus)
                if (value.eventId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.eventId)
                if (value.tournamentId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.tournamentId)
                if (value.categoryId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.categoryId)
                if (value.sportId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.sportId)
                if (value.result != JalvedorResult.JALVEDOR_RESULT_UNSPECIFIED) JalvedorResult.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            // Starts each local at the same default the constructor uses, so a missing tag yields
            // the default or null. forEachTag walks every tag in wire order and returns the
            // collected unknown-field bytes. If a tag appears twice, the later value overwrites
            // the earlier one.
            override fun decode(reader: ProtoReader): JalvedorAddResult {
                var result: JalvedorResult = JalvedorResult.JALVEDOR_RESULT_UNSPECIFIED
                var sportId: String? = null
                var categoryId: String? = null
                var tournamentId: String? = null
                var eventId: String? = null
                var eventStatus: Status = Status.STATUS_UNSPECIFIED
                var marketGroupId: Int? = null
                var price: String? = null
                var oddUuid: String = ""
                var sourceScreen: SelectionSourceScreen = SelectionSourceScreen.SOURCE_SCREEN_UNSPECIFIED
                var marketGroupFilterId: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant leaves result at its default
                        // and is stored as an unknown VARINT field under the same tag. Re-encoding
                        // therefore keeps the number. The same handling applies to tags 6 and 10.
                        1 -> try { result = JalvedorResult.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> sportId = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> categoryId = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> tournamentId = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> eventId = ProtoAdapter.STRING_VALUE.decode(reader)
                        6 -> try { eventStatus = Status.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        7 -> marketGroupId = ProtoAdapter.INT32_VALUE.decode(reader)
                        8 -> price = ProtoAdapter.STRING_VALUE.decode(reader)
                        // Uses the plain STRING adapter, so an absent tag 9 and an empty string
                        // both decode to "".
                        9 -> oddUuid = ProtoAdapter.STRING.decode(reader)
                        10 -> try { sourceScreen = SelectionSourceScreen.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // Any tag not listed, including tags from newer schema versions, is read
                        // into unknownFields by the else branch rather than failing.
                        11 -> marketGroupFilterId = ProtoAdapter.INT32_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknownFields passed here is the ByteString that forEachTag returned after
                // reading the whole message.
                return JalvedorAddResult(
                    result = result,
                    sportId = sportId,
                    categoryId = categoryId,
                    tournamentId = tournamentId,
                    eventId = eventId,
                    eventStatus = eventStatus,
                    marketGroupId = marketGroupId,
                    price = price,
                    oddUuid = oddUuid,
                    sourceScreen = sourceScreen,
                    marketGroupFilterId = marketGroupFilterId,
                    unknownFields = unknownFields
                )
            }

            // Passes each non-null wrapper field through its adapter's redact and leaves null
            // fields null. The three enum fields and oddUuid are copied unchanged. unknownFields
            // is emptied because their contents cannot be inspected field by field.
            override fun redact(value: JalvedorAddResult): JalvedorAddResult = value.copy(
                sportId = value.sportId?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                categoryId = value.categoryId?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                tournamentId = value.tournamentId?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                eventId = value.eventId?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                marketGroupId = value.marketGroupId?.let { ProtoAdapter.INT32_VALUE.redact(it) },
                price = value.price?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                marketGroupFilterId = value.marketGroupFilterId?.let { ProtoAdapter.INT32_VALUE.redact(it) },
                unknownFields = ByteString.EMPTY,
            )
        }

        // Parcels store this message by encoding it with ADAPTER and rebuild it by decoding with
        // ADAPTER, so any change to the proto layout also changes the parcel format.
        @JvmField
        val CREATOR: Parcelable.Creator<JalvedorAddResult> = AndroidMessage.newCreator(ADAPTER)

        // Fixes the Java serialization version at 0 so that serialized instances stay compatible
        // across builds of this class.
        private const val serialVersionUID: Long = 0L
    }
}
