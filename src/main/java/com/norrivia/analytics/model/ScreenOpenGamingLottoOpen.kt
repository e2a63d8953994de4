/*
 * Holds one lotto-screen-open event as an immutable protobuf message with three optional strings,
 * and converts it to and from the proto3 wire format through the ADAPTER in its companion. Each
 * string is written as a StringValue wrapper under tags 1 to 3, so null means absent and any
 * non-null string, even an empty one, is written. Decoding keeps tags it does not know in
 * unknownFields, which equals, hashCode and both encoders carry along, while redact drops them.
 * Parcels go through CREATOR, which reuses the same ADAPTER.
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
 * Screen-open event of a lotto screen: the screen name and the lotto and offer shown.
 */
class ScreenOpenGamingLottoOpen(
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
        jsonName = "lottoId",
        schemaIndex = 1,
    )
    val lottoId: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "lottoOfferId",
        schemaIndex = 2,
    )
    val lottoOfferId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ScreenOpenGamingLottoOpen, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so there is no builder; instances come only from the
     * constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Compares unknownFields first and then each string with null-aware ==, so two events with the
     * same strings but different retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScreenOpenGamingLottoOpen) return false
        if (unknownFields != other.unknownFields) return false
        if (screenName != other.screenName) return false
        if (lottoId != other.lottoId) return false
        if (lottoOfferId != other.lottoOfferId) return false
        return true
    }

    /**
     * Reads the hash cached in the base message; 0 there means not yet computed, so a hash that
     * works out to exactly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + hash, and a null field adds 0, so field order
            // changes the result.
            result = result * 37 + (screenName?.hashCode() ?: 0)
            result = result * 37 + (lottoId?.hashCode() ?: 0)
            result = result * 37 + (lottoOfferId?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, in tag order, and never shows unknownFields; for example,
     * lottoId = "L1" alone prints ScreenOpenGamingLottoOpen{lottoId=L1}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (screenName != null) result += """screenName=$screenName"""
        if (lottoId != null) result += """lottoId=$lottoId"""
        if (lottoOfferId != null) result += """lottoOfferId=$lottoOfferId"""
        return result.joinToString(prefix = "ScreenOpenGamingLottoOpen{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to this object's value, unknownFields included, so copy(lottoOfferId
     * = null) clears just that field.
     */
    fun copy(
        screenName: String? = this.screenName,
        lottoId: String? = this.lottoId,
        lottoOfferId: String? = this.lottoOfferId,
        unknownFields: ByteString = this.unknownFields,
    ): ScreenOpenGamingLottoOpen = ScreenOpenGamingLottoOpen(screenName, lottoId, lottoOfferId, unknownFields)

    companion object {
        // Single codec shared by the size, encode, decode and redact steps below and by CREATOR;
        // it is length-delimited because a nested message is written with a length prefix.
        @JvmField
        val ADAPTER: ProtoAdapter<ScreenOpenGamingLottoOpen> = object : ProtoAdapter<ScreenOpenGamingLottoOpen>(
            FieldEncoding.LENGTH_DELIMITED,
            ScreenOpenGamingLottoOpen::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.ScreenOpenGamingLottoOpen",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Must add up to exactly what the encoders write. Example: screenName "home" is 4
            // UTF-8 bytes; the inner StringValue takes 1 key byte + 1 length byte + 4 = 6, and the
            // outer field adds 1 key byte + 1 length byte, giving 8; with the other fields null
            // and no unknown bytes the total is 8.
            override fun encodedSize(value: ScreenOpenGamingLottoOpen): Int {
                var size = value.unknownFields.size
                if (value.screenName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.screenName)
                if (value.lottoId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.lottoId)
                if (value.lottoOfferId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.lottoOfferId)
                return size
            }

            // Writes present fields in ascending tag order and the unknown bytes last, so decoding
            // and re-encoding keeps tags this schema does not define.
            override fun encode(writer: ProtoWriter, value: ScreenOpenGamingLottoOpen) {
                if (value.screenName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screenName)
                if (value.lottoId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.lottoId)
                if (value.lottoOfferId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.lottoOfferId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end backwards, so the steps run in the
            // opposite order: unknownFields first, then tags 3, 2 and 1, which yields the same
            // byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ScreenOpenGamingLottoOpen) {
                writer.writeBytes(value.unknownFields)
                if (value.lottoOfferId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.lottoOfferId)
                if (value.lottoId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.lottoId)
                if (value.screenName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screenName)
            }

            // Fields start as null, so a tag missing from the input decodes as null.
            override fun decode(reader: ProtoReader): ScreenOpenGamingLottoOpen {
                var screenName: String? = null
                var lottoId: String? = null
                var lottoOfferId: String? = null
                // forEachTag reads until the end of the message and returns the raw bytes that
                // readUnknownField gathered for every tag other than 1 to 3.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag seen twice overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> screenName = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> lottoId = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> lottoOfferId = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScreenOpenGamingLottoOpen(
                    screenName = screenName,
                    lottoId = lottoId,
                    lottoOfferId = lottoOfferId,
                    unknownFields = unknownFields
                )
            }

            // Keeps all three strings and clears only the unknown fields.
            override fun redact(value: ScreenOpenGamingLottoOpen): ScreenOpenGamingLottoOpen = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable factory that rebuilds messages from parcels by decoding with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenOpenGamingLottoOpen> = AndroidMessage.newCreator(ADAPTER)

        // Version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
