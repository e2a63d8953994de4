/*
 * A Wire protobuf message of seven optional strings, with tags 1 to 7 in declaration order, that
 * also travels as a Parcelable. The private fields() list sets the one order every member uses:
 * the adapter's size, encode and decode map list index i to tag i+1, and equals, hashCode and
 * toString walk the same list. Tags it does not know are kept as unknown field bytes and written
 * back unchanged.
 */
package com.norrivia.analytics.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Where a registration came from: UTM params, the deep link (term) and its serialized params
 * (content), promo code and referral.
 */
class AcquistionParams(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "source", schemaIndex = 0)
    val source: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "medium", schemaIndex = 1)
    val medium: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "campaign", schemaIndex = 2)
    val campaign: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "term", schemaIndex = 3)
    val term: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "content", schemaIndex = 4)
    val content: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "promocode", schemaIndex = 5)
    val promocode: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "referral", schemaIndex = 6)
    val referral: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AcquistionParams, Nothing>(ADAPTER, unknownFields) {
    /**
     * This message has no builder and this call always throws; copy makes changed instances
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    private fun fields(): List<String?> = listOf(source, medium, campaign, term, content, promocode, referral)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcquistionParams) return false
        return unknownFields == other.unknownFields && fields() == other.fields()
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed. It starts
        // from the hash of the unknown bytes, then for each field multiplies by 37 and adds that
        // field's hash, with null adding 0. A result that is itself 0 is computed again on every
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            for (field in fields()) result = result * 37 + (field?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so source "a" and term "t" alone print as
        // AcquistionParams{source=a, term=t}.
        val names = listOf("source", "medium", "campaign", "term", "content", "promocode", "referral")
        return names.zip(fields()).filter { it.second != null }
            .joinToString(prefix = "AcquistionParams{", separator = ", ", postfix = "}") { "${it.first}=${it.second}" }
    }

    fun copy(
        source: String? = this.source,
        medium: String? = this.medium,
        campaign: String? = this.campaign,
        term: String? = this.term,
        content: String? = this.content,
        promocode: String? = this.promocode,
        referral: String? = this.referral,
        unknownFields: ByteString = this.unknownFields,
    ): AcquistionParams = AcquistionParams(source, medium, campaign, term, content, promocode, referral, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcquistionParams> = object : ProtoAdapter<AcquistionParams>(
            FieldEncoding.LENGTH_DELIMITED,
            AcquistionParams::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.AcquistionParams",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Must match encode byte for byte: the unknown bytes plus each non-null field with its
            // tag. A null field takes no bytes at all.
            override fun encodedSize(value: AcquistionParams): Int {
                var size = value.unknownFields.size
                value.fields().forEachIndexed { i, field ->
                    if (field != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(i + 1, field)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: AcquistionParams) {
                value.fields().forEachIndexed { i, field ->
                    if (field != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, i + 1, field)
                }
                writer.writeBytes(value.unknownFields)
            }

            // A repeated tag overwrites the earlier value, so the last one read wins. Tags outside
            // 1 to 7 are read past, and forEachTag returns them as the unknown field bytes.
            override fun decode(reader: ProtoReader): AcquistionParams {
                val values = arrayOfNulls<String>(7)
                val unknownFields = reader.forEachTag { tag ->
                    if (tag in 1..7) values[tag - 1] = ProtoAdapter.STRING_VALUE.decode(reader)
                    else reader.readUnknownField(tag)
                }
                return AcquistionParams(values[0], values[1], values[2], values[3], values[4], values[5], values[6], unknownFields)
            }

            // Keeps all seven values and drops only the unknown bytes.
            override fun redact(value: AcquistionParams): AcquistionParams = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Writes the message into a parcel as its protobuf encoding and reads it back, both
        // through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<AcquistionParams> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
