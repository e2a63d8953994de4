/*
 * Carries the details of a deep-link click, with each field mapped to a protobuf tag from 1 to 8.
 * ADAPTER's encodedSize, forward encode and reverse encode must skip exactly the same absent
 * fields. decode rebuilds an instance from the tags and keeps unrecognised tags and unknown
 * product types in unknownFields, so re-encoding loses nothing. equals, hashCode, toString and
 * copy all walk the same eight fields plus unknownFields.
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
import java.time.Instant
import okio.ByteString

/**
 * Deep-link click variant: the banner or quick link tapped, its validity window and where it sat.
 */
class DeepLinkClick(
    @field:WireField(
        tag = 1,
        adapter = "com.norrivia.analytics.model.ProductType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "productType",
        schemaIndex = 0,
    )
    val productType: ProductType = ProductType.PRODUCT_TYPE_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "contentId",
        schemaIndex = 1,
    )
    val contentId: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "deepLinkTitle",
        schemaIndex = 2,
    )
    val deepLinkTitle: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "deepLink",
        schemaIndex = 3,
    )
    val deepLink: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "position",
        schemaIndex = 4,
    )
    val position: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "startTime",
        schemaIndex = 5,
    )
    val startTime: Instant? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "endTime",
        schemaIndex = 6,
    )
    val endTime: Instant? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "sectionRow",
        schemaIndex = 7,
    )
    val sectionRow: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeepLinkClick, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError; to change a field, use copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    // Compares unknownFields first and then each field. Two Instants are equal only at the same
    // nanosecond, and a null contentId differs from an empty one.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeepLinkClick) return false
        if (unknownFields != other.unknownFields) return false
        if (productType != other.productType) return false
        if (contentId != other.contentId) return false
        if (deepLinkTitle != other.deepLinkTitle) return false
        if (deepLink != other.deepLink) return false
        if (position != other.position) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (sectionRow != other.sectionRow) return false
        return true
    }

    // Caches the hash in super.hashCode, with 0 meaning unset. Each step computes result * 37 +
    // field hash, and an absent field adds 0, so with three fields a, b, c the result is (a * 37 +
    // b) * 37 + c, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + productType.hashCode()
            result = result * 37 + (contentId?.hashCode() ?: 0)
            result = result * 37 + (deepLinkTitle?.hashCode() ?: 0)
            result = result * 37 + (deepLink?.hashCode() ?: 0)
            result = result * 37 + (position?.hashCode() ?: 0)
            result = result * 37 + (startTime?.hashCode() ?: 0)
            result = result * 37 + (endTime?.hashCode() ?: 0)
            result = result * 37 + (sectionRow?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // productType is never null, so it is always listed; the other fields appear only when set,
    // e.g. DeepLinkClick{productType=PRODUCT_TYPE_UNSPECIFIED, position=2}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """productType=$productType"""
        if (contentId != null) result += """contentId=$contentId"""
        if (deepLinkTitle != null) result += """deepLinkTitle=$deepLinkTitle"""
        if (deepLink != null) result += """deepLink=$deepLink"""
        if (position != null) result += """position=$position"""
        if (startTime != null) result += """startTime=$startTime"""
        if (endTime != null) result += """endTime=$endTime"""
        if (sectionRow != null) result += """sectionRow=$sectionRow"""
        return result.joinToString(prefix = "DeepLinkClick{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this message's value, so copy(position = 3) changes only
    // position and keeps the unknown bytes.
    fun copy(
        productType: ProductType = this.productType,
        contentId: String? = this.contentId,
        deepLinkTitle: String? = this.deepLinkTitle,
        deepLink: String? = this.deepLink,
        position: Int? = this.position,
        startTime: Instant? = this.startTime,
        endTime: Instant? = this.endTime,
        sectionRow: Int? = this.sectionRow,
        unknownFields: ByteString = this.unknownFields,
    ): DeepLinkClick = DeepLinkClick(productType, contentId, deepLinkTitle, deepLink, position, startTime, endTime, sectionRow, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeepLinkClick> = object : ProtoAdapter<DeepLinkClick>(
            FieldEncoding.LENGTH_DELIMITED,
            DeepLinkClick::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.DeepLinkClick",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Must add up exactly what encode writes: the enum only when it is not unspecified,
            // and each wrapper only when it is non-null. For example, position = 5 costs 4 bytes:
            // one key byte, one length byte and a two-byte Int32Value body.
            override fun encodedSize(value: DeepLinkClick): Int {
                var size = value.unknownFields.size
                // Because of OMIT_IDENTITY, the unspecified product type adds nothing here and
                // decodes back as the default.
                if (value.productType != ProductType.PRODUCT_TYPE_UNSPECIFIED) size += ProductType.ADAPTER.encodedSizeWithTag(1, value.productType)
                // A non-null empty string still costs a key byte and a length byte, which keeps it
                // apart from null after a round trip.
                if (value.contentId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.contentId)
                if (value.deepLinkTitle != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.deepLinkTitle)
                if (value.deepLink != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.deepLink)
                if (value.position != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(5, value.position)
                // INSTANT writes a nested message of seconds and nanos, so startTime and endTime
                // keep sub-second precision.
                if (value.startTime != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.startTime)
                if (value.endTime != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.endTime)
                if (value.sectionRow != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(8, value.sectionRow)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeepLinkClick) {
                // Fields go out in ascending tag order, with the preserved unknown bytes last.
                if (value.productType != ProductType.PRODUCT_TYPE_UNSPECIFIED) ProductType.ADAPTER.encodeWithTag(writer, 1, value.productType)
                if (value.contentId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.contentId)
                if (value.deepLinkTitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.deepLinkTitle)
                if (value.deepLink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.deepLink)
                if (value.position != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.position)
                if (value.startTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.startTime)
                if (value.endTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.endTime)
                if (value.sectionRow != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 8, value.sectionRow)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse:
            // writing the unknown bytes first and tag 1 last yields the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: DeepLinkClick) {
                writer.writeBytes(value.unknownFields)
                if (value.sectionRow != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 8, value.sectionRow)
                if (value.endTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.endTime)
                if (value.startTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.startTime)
                if (value.position != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.position)
                if (value.deepLink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.deepLink)
                if (value.deepLinkTitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.deepLinkTitle)
                if (value.contentId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.contentId)
                if (value.productType != ProductType.PRODUCT_TYPE_UNSPECIFIED) ProductType.ADAPTER.encodeWithTag(writer, 1, value.productType)
            }

            override fun decode(reader: ProtoReader): DeepLinkClick {
                var productType: ProductType = ProductType.PRODUCT_TYPE_UNSPECIFIED
                var contentId: String? = null
                var deepLinkTitle: String? = null
                var deepLink: String? = null
                // The Int32Value wrappers let a position or sectionRow of 0 be told apart from an
                // absent one, which stays null.
                var position: Int? = null
                var startTime: Instant? = null
                var endTime: Instant? = null
                var sectionRow: Int? = null
                // forEachTag calls the block once per tag and returns the bytes of every field
                // passed to readUnknownField or addUnknownField; a tag seen twice keeps its last
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no ProductType constant throws. Catching it keeps
                        // the default and saves the number as a varint unknown field, so a 42 on
                        // the wire, for example, is written back as 42 on the next encode.
                        1 -> try {
                            productType = ProductType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A wrapped StringValue that is present but empty decodes to the empty
                        // string, while contentId stays null when tag 2 is absent.
                        2 -> contentId = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> deepLinkTitle = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> deepLink = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> position = ProtoAdapter.INT32_VALUE.decode(reader)
                        6 -> startTime = ProtoAdapter.INSTANT.decode(reader)
                        7 -> endTime = ProtoAdapter.INSTANT.decode(reader)
                        8 -> sectionRow = ProtoAdapter.INT32_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input keep their initial values: null, or
                // PRODUCT_TYPE_UNSPECIFIED for productType.
                return DeepLinkClick(
                    productType = productType,
                    contentId = contentId,
                    deepLinkTitle = deepLinkTitle,
                    deepLink = deepLink,
                    position = position,
                    startTime = startTime,
                    endTime = endTime,
                    sectionRow = sectionRow,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears unknownFields; every declared field, including deepLink and
            // the timestamps, is kept as is.
            override fun redact(value: DeepLinkClick): DeepLinkClick = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Rebuilds a message from a Parcel by decoding with ADAPTER, so parcelling follows the
        // same rules as the wire format.
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkClick> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
