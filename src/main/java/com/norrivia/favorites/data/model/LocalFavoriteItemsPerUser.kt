/*
 * Keeps a map from string keys to LocalFavoriteItems as a proto3 message and converts it to and
 * from protobuf bytes through ADAPTER, which also backs the Parcelable CREATOR. A map adapter,
 * built on first use by createEntriesAdapter, writes each map entry as its own tag-1 record and
 * reads them back one at a time. Bytes under any other tag are kept in unknownFields on decode and
 * written back on encode, so they survive a round trip.
 */
package com.norrivia.favorites.data.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class LocalFavoriteItemsPerUser(
    favoriteItems: Map<String, LocalFavoriteItems> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LocalFavoriteItemsPerUser, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.norrivia.favorites.data.model.LocalFavoriteItems#ADAPTER",
        schemaIndex = 0,
    )
    /**
     * Holds an unmodifiable copy of the constructor argument, so later changes to the caller's map
     * do not alter this message or its cached hash.
     */
    val favoriteItems: Map<String, LocalFavoriteItems> = immutableCopyOf("favoriteItems", favoriteItems)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; the HIDDEN deprecation keeps Kotlin callers from reaching it, and they use
     * copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        favoriteItems: Map<String, LocalFavoriteItems> = this.favoriteItems,
        unknownFields: ByteString = this.unknownFields,
    ): LocalFavoriteItemsPerUser = LocalFavoriteItemsPerUser(favoriteItems, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocalFavoriteItemsPerUser) return false
        // Unknown fields count toward equality, so two messages with the same map but different
        // preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (favoriteItems != other.favoriteItems) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed,
        // so a hash that truly works out to zero is recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + favoriteItems.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (favoriteItems.isNotEmpty()) result.add("favoriteItems=$favoriteItems")
        return result.joinToString(prefix = "LocalFavoriteItemsPerUser{", separator = ", ", postfix = "}")
    }

    public companion object {
        /** The adapter of the favoriteItems map: string keys, LocalFavoriteItems values. */
        @JvmStatic
        public fun createEntriesAdapter(): ProtoAdapter<Map<String, LocalFavoriteItems>> =
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LocalFavoriteItems.ADAPTER)

        @JvmField
        public val ADAPTER: ProtoAdapter<LocalFavoriteItemsPerUser> = object : ProtoAdapter<LocalFavoriteItemsPerUser>(
            FieldEncoding.LENGTH_DELIMITED,
            LocalFavoriteItemsPerUser::class,
            "type.googleapis.com/LocalFavoriteItemsPerUser",
            Syntax.PROTO_3,
            null,
            "favorites.proto",
        ) {
            // Built once on first use rather than when the companion initializes, so
            // LocalFavoriteItems.ADAPTER is read only when a message is first sized, encoded or
            // decoded.
            private val favoriteItemsAdapter: ProtoAdapter<Map<String, LocalFavoriteItems>> by lazy {
                createEntriesAdapter()
            }

            override fun encodedSize(value: LocalFavoriteItemsPerUser): Int {
                var size = value.unknownFields.size
                // An empty map adds zero bytes.
                size += favoriteItemsAdapter.encodedSizeWithTag(1, value.favoriteItems)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LocalFavoriteItemsPerUser) {
                favoriteItemsAdapter.encodeWithTag(writer, 1, value.favoriteItems)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LocalFavoriteItemsPerUser) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer fills its buffer from the end, so writing unknown fields
                // first places them after the map entries, the same byte order as the forward
                // encode.
                favoriteItemsAdapter.encodeWithTag(writer, 1, value.favoriteItems)
            }

            override fun decode(reader: ProtoReader): LocalFavoriteItemsPerUser {
                val favoriteItems = mutableMapOf<String, LocalFavoriteItems>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record carries one entry, and putAll merges them as they
                        // arrive; if a key appears twice, the later value replaces the earlier
                        // one.
                        1 -> favoriteItems.putAll(favoriteItemsAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocalFavoriteItemsPerUser(favoriteItems, unknownFields)
            }

            // Each map value is redacted through LocalFavoriteItems.ADAPTER, and preserved unknown
            // bytes are dropped.
            override fun redact(value: LocalFavoriteItemsPerUser): LocalFavoriteItemsPerUser = value.copy(
                favoriteItems = value.favoriteItems.redactElements(LocalFavoriteItems.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }
        private const val serialVersionUID: Long = 0
        /**
         * Parcels hold the same protobuf bytes that ADAPTER produces.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<LocalFavoriteItemsPerUser> = AndroidMessage.newCreator(ADAPTER)
    }
}
