/*
 * Defines an analytics event for refreshed search results: the search term, the result count and
 * the search type, plus any protobuf bytes it did not recognise. ADAPTER handles sizing, forward
 * and reverse encoding, and decoding, and every path skips fields that hold their proto3 default.
 * Decoding fills locals that start at those defaults, so absent fields come out as "", 0 and
 * SEARCH_TYPE_UNSPECIFIED. CREATOR builds parcels through ADAPTER. Instances are immutable, and
 * hashCode caches its value in the inherited hashCode field.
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
 * Analytics event for a refresh of search results, with the search term,
 * the number of results and the search type.
 */
class SearchResultsRefresh(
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
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resultsCount",
    )
    public val resultsCount: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.norrivia.analytics.model.SearchType#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "searchType",
    )
    public val searchType: SearchType = SearchType.SEARCH_TYPE_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SearchResultsRefresh, Nothing>(ADAPTER, unknownFields) {
    /**
     * Passing only some arguments keeps the rest, including unknownFields, from this instance.
     */
    public fun copy(
        searchTerm: String = this.searchTerm,
        resultsCount: Int = this.resultsCount,
        searchType: SearchType = this.searchType,
        unknownFields: ByteString = this.unknownFields,
    ): SearchResultsRefresh = SearchResultsRefresh(searchTerm, resultsCount, searchType,
        unknownFields)

    /**
     * Two events that differ only in unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchResultsRefresh) return false
        if (unknownFields != other.unknownFields) return false
        if (searchTerm != other.searchTerm) return false
        if (resultsCount != other.resultsCount) return false
        if (searchType != other.searchType) return false
        return true
    }

    /**
     * A cached 0 counts as not computed, so a hash that happens to be 0 is rebuilt on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + searchTerm.hashCode()
            // The count is added directly as an Int. For example, with a prior result of 2 and a
            // count of 5, this step gives 2 * 37 + 5 = 79. Overflow wraps, which hashing
            // tolerates.
            result = result * 37 + resultsCount
            result = result * 37 + searchType.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * searchTerm is escaped by sanitize; the count and type print as they are.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """searchTerm=${sanitize(searchTerm)}"""
        result += """resultsCount=$resultsCount"""
        result += """searchType=$searchType"""
        return result.joinToString(prefix = "SearchResultsRefresh{", separator = ", ", postfix =
            "}")
    }

    /**
     * Always throws; derive changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SearchResultsRefresh> = object : ProtoAdapter<SearchResultsRefresh>(
            FieldEncoding.LENGTH_DELIMITED,
            SearchResultsRefresh::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SearchResultsRefresh",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            public override fun encodedSize(value: SearchResultsRefresh): Int {
                var size = value.unknownFields.size
                // An empty term costs nothing; otherwise the size is the key, the length varint
                // and the UTF-8 bytes.
                if (value.searchTerm != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.searchTerm)
                // A count of 0 is omitted. A count of 25 costs 2 bytes, the key plus a one-byte
                // varint. A negative count is sign-extended to a 10-byte varint, so it costs 11
                // bytes with the key.
                if (value.resultsCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                    value.resultsCount)
                // SEARCH_TYPE_UNSPECIFIED is the proto3 default and adds nothing; any other
                // constant adds a key byte and a one-byte varint.
                if (value.searchType != SearchType.SEARCH_TYPE_UNSPECIFIED) size +=
                    SearchType.ADAPTER.encodedSizeWithTag(3, value.searchType)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: SearchResultsRefresh) {
                if (value.searchTerm != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.searchTerm)
                if (value.resultsCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                    value.resultsCount)
                if (value.searchType != SearchType.SEARCH_TYPE_UNSPECIFIED)
                    SearchType.ADAPTER.encodeWithTag(writer, 3, value.searchType)
                // Unknown fields are written last so that bytes from a newer schema are re-emitted
                // unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so fields are written from tag 3 down
            // to tag 1 after the unknown bytes. This yields the same layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: SearchResultsRefresh) {
                writer.writeBytes(value.unknownFields)
                if (value.searchType != SearchType.SEARCH_TYPE_UNSPECIFIED)
                    SearchType.ADAPTER.encodeWithTag(writer, 3, value.searchType)
                if (value.resultsCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                    value.resultsCount)
                if (value.searchTerm != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.searchTerm)
            }

            public override fun decode(reader: ProtoReader): SearchResultsRefresh {
                var searchTerm: String = ""
                var resultsCount: Int = 0
                var searchType: SearchType = SearchType.SEARCH_TYPE_UNSPECIFIED
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are exhausted.
                    if (tag == -1) break
                    when (tag) {
                        1 -> searchTerm = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        2 -> resultsCount = ProtoAdapter.INT32.decode(reader)
                        // An enum number with no constant leaves searchType at its default and is
                        // kept as a varint unknown field, so re-encoding preserves it.
                        3 -> try {
                            searchType = SearchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This closes the message opened by beginMessage and returns the bytes stored by
                // readUnknownField and addUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return SearchResultsRefresh(
                    searchTerm = searchTerm,
                    resultsCount = resultsCount,
                    searchType = searchType,
                    unknownFields = unknownFields
                )
            }

            // Keeps term, count and type unchanged and drops only the unknown fields.
            public override fun redact(`value`: SearchResultsRefresh): SearchResultsRefresh =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // The Parcelable creator is built from ADAPTER, so parcels use this message's protobuf
        // encoding.
        @JvmField
        public val CREATOR: Parcelable.Creator<SearchResultsRefresh> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
