/*
 * Defines an analytics event holding a search term and a search type, plus any protobuf bytes it
 * did not recognise. ADAPTER does all binary work: encodedSize and encode skip fields at their
 * proto3 defaults, and decode rebuilds an instance while keeping unread bytes in unknownFields.
 * CREATOR reuses ADAPTER, so parceling takes the same encode and decode path. Instances are
 * immutable: copy makes changed versions, and hashCode caches its result in the inherited hashCode
 * field.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Analytics event carrying the current search term and the search type.
 */
class SearchQuerySent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "searchTerm",
    )
    public val searchTerm: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.norrivia.analytics.model.SearchType#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "searchType",
    )
    public val searchType: SearchType = SearchType.SEARCH_TYPE_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SearchQuerySent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Because unknownFields defaults to the current value, a copy keeps bytes from fields of a
     * newer schema unless new bytes are passed.
     */
    public fun copy(
        searchTerm: String = this.searchTerm,
        searchType: SearchType = this.searchType,
        unknownFields: ByteString = this.unknownFields,
    ): SearchQuerySent = SearchQuerySent(searchTerm, searchType, unknownFields)

    /**
     * Unknown fields take part in the comparison, so two events with equal term and type but
     * different unread bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchQuerySent) return false
        if (unknownFields != other.unknownFields) return false
        if (searchTerm != other.searchTerm) return false
        if (searchType != other.searchType) return false
        return true
    }

    /**
     * A stored value of 0 means the hash is not yet computed, so a hash that happens to be 0 is
     * recomputed on every call. Caching holds because every field is a val.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + searchTerm.hashCode()
            result = result * 37 + searchType.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * searchTerm passes through sanitize before joining, while searchType prints its constant
     * name.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """searchTerm=${sanitize(searchTerm)}"""
        result += """searchType=$searchType"""
        return result.joinToString(prefix = "SearchQuerySent{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SearchQuerySent> = object : ProtoAdapter<SearchQuerySent>(
            FieldEncoding.LENGTH_DELIMITED,
            SearchQuerySent::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SearchQuerySent",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            public override fun encodedSize(value: SearchQuerySent): Int {
                var size = value.unknownFields.size
                // Proto3 omits default values, so an empty term adds nothing. A term of "ab" adds
                // one key byte, one length byte and two data bytes, 4 in all.
                if (value.searchTerm != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.searchTerm)
                // SEARCH_TYPE_GAMING adds 2 bytes: one key byte and the varint 1.
                if (value.searchType != SearchType.SEARCH_TYPE_UNSPECIFIED) size += SearchType.ADAPTER.encodedSizeWithTag(2, value.searchType)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: SearchQuerySent) {
                if (value.searchTerm != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.searchTerm)
                if (value.searchType != SearchType.SEARCH_TYPE_UNSPECIFIED) SearchType.ADAPTER.encodeWithTag(writer, 2, value.searchType)
                // Unknown fields are written after the known ones, so bytes read under a newer
                // schema survive a decode and encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so these steps run in
            // the opposite order to the forward encode to produce the same bytes.
            public override fun encode(writer: ReverseProtoWriter, `value`: SearchQuerySent) {
                writer.writeBytes(value.unknownFields)
                if (value.searchType != SearchType.SEARCH_TYPE_UNSPECIFIED) SearchType.ADAPTER.encodeWithTag(writer, 2, value.searchType)
                if (value.searchTerm != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.searchTerm)
            }

            public override fun decode(reader: ProtoReader): SearchQuerySent {
                var searchTerm: String = ""
                var searchType: SearchType = SearchType.SEARCH_TYPE_UNSPECIFIED
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> searchTerm = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no constant, such as 9, leaves searchType at
                        // SEARCH_TYPE_UNSPECIFIED. The 9 is saved as a varint unknown field, so
                        // re-encoding writes it back.
                        2 -> try {
                            searchType = SearchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This must follow the loop, because it closes the message opened by beginMessage
                // and returns the bytes gathered by readUnknownField and addUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return SearchQuerySent(
                    searchTerm = searchTerm,
                    searchType = searchType,
                    unknownFields = unknownFields
                )
            }

            // The term and type are kept unchanged; only the unknown fields are dropped.
            public override fun redact(`value`: SearchQuerySent): SearchQuerySent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable support goes through ADAPTER, so a parcel carries this message's protobuf
        // encoding.
        @JvmField
        public val CREATOR: Parcelable.Creator<SearchQuerySent> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
