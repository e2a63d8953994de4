/*
 * Holds five optional UTM strings for a session as an immutable Wire proto3 message that can also
 * travel through an Android Parcel. The companion ADAPTER does all wire-format work: encodedSize
 * and both encode overloads write each non-null field under tags 1 to 5 and then add
 * unknownFields, and decode reads them back. CREATOR reuses ADAPTER for parcelling. equals,
 * hashCode, toString, copy and the adapter all cover the same five fields, so a field added to one
 * must be added to every one of them.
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
 * UTM parameters that brought the session about.
 */
class SessionSessionType(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "campaign",
        schemaIndex = 0,
    )
    val campaign: String? = null,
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
        jsonName = "source",
        schemaIndex = 2,
    )
    val source: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "content",
        schemaIndex = 3,
    )
    val content: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "terms",
        schemaIndex = 4,
    )
    val terms: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionSessionType, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError, which is why the builder type parameter is Nothing; build
     * instances through the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Compares unknownFields first and then the five strings, so two messages decoded from bytes
     * that differ only in unrecognised tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionSessionType) return false
        if (unknownFields != other.unknownFields) return false
        if (campaign != other.campaign) return false
        if (medium != other.medium) return false
        if (source != other.source) return false
        if (content != other.content) return false
        if (terms != other.terms) return false
        return true
    }

    /**
     * Caches the hash in the base class's hashCode field, with 0 meaning not yet computed, so a
     * hash that really works out to 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, with a null field adding 0, so with all five fields null the
     * result is the unknownFields hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (campaign?.hashCode() ?: 0)
            result = result * 37 + (medium?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (content?.hashCode() ?: 0)
            result = result * 37 + (terms?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so an all-null message prints SessionSessionType{};
     * unknownFields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (campaign != null) result += """campaign=$campaign"""
        if (medium != null) result += """medium=$medium"""
        if (source != null) result += """source=$source"""
        if (content != null) result += """content=$content"""
        if (terms != null) result += """terms=$terms"""
        return result.joinToString(prefix = "SessionSessionType{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance because every property is val; any argument left out keeps the current
     * value, unknownFields included.
     */
    fun copy(
        campaign: String? = this.campaign,
        medium: String? = this.medium,
        source: String? = this.source,
        content: String? = this.content,
        terms: String? = this.terms,
        unknownFields: ByteString = this.unknownFields,
    ): SessionSessionType = SessionSessionType(campaign, medium, source, content, terms, unknownFields)

    companion object {
        // Proto3 adapter in length-delimited encoding; each field goes through the STRING_VALUE
        // wrapper adapter, so null means the field is left out of the output entirely.
        @JvmField
        val ADAPTER: ProtoAdapter<SessionSessionType> = object : ProtoAdapter<SessionSessionType>(
            FieldEncoding.LENGTH_DELIMITED,
            SessionSessionType::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SessionSessionType",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Must agree with the encode methods: each non-null field adds its tagged size, and
            // unknownFields add their raw length.
            override fun encodedSize(value: SessionSessionType): Int {
                var size = value.unknownFields.size
                if (value.campaign != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.campaign)
                if (value.medium != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.medium)
                if (value.source != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.source)
                if (value.content != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.content)
                if (value.terms != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.terms)
                return size
            }

            // Writes the known fields in ascending tag order, skipping nulls, then copies
            // unknownFields unchanged, so tags this code does not know survive a decode followed
            // by an encode.
            override fun encode(writer: ProtoWriter, value: SessionSessionType) {
                if (value.campaign != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.campaign)
                if (value.medium != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.medium)
                if (value.source != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.source)
                if (value.content != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.content)
                if (value.terms != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.terms)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the calls run in the opposite
            // order: unknownFields first, then tags 5 down to 1. This yields the same byte order
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SessionSessionType) {
                writer.writeBytes(value.unknownFields)
                if (value.terms != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.terms)
                if (value.content != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.content)
                if (value.source != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.source)
                if (value.medium != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.medium)
                if (value.campaign != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.campaign)
            }

            // Every field starts at null, so a tag missing from the input leaves that field
            // absent.
            override fun decode(reader: ProtoReader): SessionSessionType {
                var campaign: String? = null
                var medium: String? = null
                var source: String? = null
                var content: String? = null
                var terms: String? = null
                // forEachTag runs the block once per tag read and returns the bytes of every tag
                // handed to readUnknownField. A known tag seen twice keeps its later value: input
                // holding tags 1, 9 and 1 ends with campaign from the second tag 1 and the tag-9
                // bytes in unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> campaign = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> medium = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> source = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> content = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> terms = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SessionSessionType(
                    campaign = campaign,
                    medium = medium,
                    source = source,
                    content = content,
                    terms = terms,
                    unknownFields = unknownFields
                )
            }

            // Keeps all five strings as they are and drops only unknownFields.
            override fun redact(value: SessionSessionType): SessionSessionType = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable creator that rebuilds instances through ADAPTER, so parcelling uses the same
        // bytes as encode and decode.
        @JvmField
        val CREATOR: Parcelable.Creator<SessionSessionType> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
