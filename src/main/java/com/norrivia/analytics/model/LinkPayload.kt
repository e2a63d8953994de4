/*
 * Carries six optional attribution strings and converts them to and from protobuf bytes through
 * the companion ADAPTER, which fixes their tags as 1 to 6. Each field is written only when it is
 * non-null, so an absent value survives a round trip while an empty string is still sent. Decoding
 * collects tags it does not define into unknownFields. Equality, hashing and both encoders carry
 * those bytes along, and redact clears them. Because newBuilder always throws, instances come only
 * from the constructor or copy.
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
 * Link attribution of a session: UTM source/medium/campaign and the ad set and ad it came from.
 */
class LinkPayload(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "source",
        schemaIndex = 0,
    )
    val source: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "medium",
        schemaIndex = 1,
    )
    val medium: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "campaign",
        schemaIndex = 2,
    )
    val campaign: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "adSet",
        schemaIndex = 3,
    )
    val adSet: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "adSetId",
        schemaIndex = 4,
    )
    val adSetId: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "adId",
        schemaIndex = 5,
    )
    val adId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LinkPayload, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LinkPayload) return false
        // Kept unknown bytes are compared first, then the six strings in tag order, and the first
        // mismatch returns false.
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (medium != other.medium) return false
        if (campaign != other.campaign) return false
        if (adSet != other.adSet) return false
        if (adSetId != other.adSetId) return false
        if (adId != other.adId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode once computed, and a stored 0 causes recomputation
        // on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, with null adding 0, so
            // position matters: swapping the values of source and medium generally changes the
            // hash.
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (medium?.hashCode() ?: 0)
            result = result * 37 + (campaign?.hashCode() ?: 0)
            result = result * 37 + (adSet?.hashCode() ?: 0)
            result = result * 37 + (adSetId?.hashCode() ?: 0)
            result = result * 37 + (adId?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear: LinkPayload(source = "a", adId = "b") prints
        // LinkPayload{source=a, adId=b}.
        if (source != null) result += """source=$source"""
        if (medium != null) result += """medium=$medium"""
        if (campaign != null) result += """campaign=$campaign"""
        if (adSet != null) result += """adSet=$adSet"""
        if (adSetId != null) result += """adSetId=$adSetId"""
        if (adId != null) result += """adId=$adId"""
        return result.joinToString(prefix = "LinkPayload{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, unknownFields included.
     */
    fun copy(
        source: String? = this.source,
        medium: String? = this.medium,
        campaign: String? = this.campaign,
        adSet: String? = this.adSet,
        adSetId: String? = this.adSetId,
        adId: String? = this.adId,
        unknownFields: ByteString = this.unknownFields,
    ): LinkPayload = LinkPayload(source, medium, campaign, adSet, adSetId, adId, unknownFields)

    companion object {
        // LENGTH_DELIMITED lets this message be embedded in others, and the null identity means no
        // default instance is ever left out of the output.
        @JvmField
        val ADAPTER: ProtoAdapter<LinkPayload> = object : ProtoAdapter<LinkPayload>(
            FieldEncoding.LENGTH_DELIMITED,
            LinkPayload::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.LinkPayload",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Adds the tagged size of each non-null field to the raw unknown bytes. It must stay
            // in step with encode, because ProtoWriter writes this size as the length prefix of a
            // nested message.
            override fun encodedSize(value: LinkPayload): Int {
                var size = value.unknownFields.size
                if (value.source != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.source)
                if (value.medium != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.medium)
                if (value.campaign != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.campaign)
                if (value.adSet != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.adSet)
                if (value.adSetId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.adSetId)
                if (value.adId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.adId)
                return size
            }

            // Writes the fields in ascending tag order, then appends the unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: LinkPayload) {
                if (value.source != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.source)
                if (value.medium != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.medium)
                if (value.campaign != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.campaign)
                if (value.adSet != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.adSet)
                if (value.adSetId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.adSetId)
                if (value.adId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.adId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LinkPayload) {
                // The reverse writer prepends, so writing unknown bytes and then tags 6 down to 1
                // yields the same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.adId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.adId)
                if (value.adSetId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.adSetId)
                if (value.adSet != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.adSet)
                if (value.campaign != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.campaign)
                if (value.medium != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.medium)
                if (value.source != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.source)
            }

            override fun decode(reader: ProtoReader): LinkPayload {
                var source: String? = null
                var medium: String? = null
                var campaign: String? = null
                var adSet: String? = null
                var adSetId: String? = null
                var adId: String? = null
                // forEachTag reads until the message ends and returns the collected unknown bytes.
                // A tag seen twice keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> source = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> medium = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> campaign = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> adSet = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> adSetId = ProtoAdapter.STRING_VALUE.decode(reader)
                        6 -> adId = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared stay null.
                return LinkPayload(
                    source = source,
                    medium = medium,
                    campaign = campaign,
                    adSet = adSet,
                    adSetId = adSetId,
                    adId = adId,
                    unknownFields = unknownFields
                )
            }

            // Leaves all six strings as they are and clears only the unknown bytes.
            override fun redact(value: LinkPayload): LinkPayload = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Parcel support works by encoding and decoding through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<LinkPayload> = AndroidMessage.newCreator(ADAPTER)

        // Fixes the Java serialization version of this message type.
        private const val serialVersionUID: Long = 0L
    }
}
