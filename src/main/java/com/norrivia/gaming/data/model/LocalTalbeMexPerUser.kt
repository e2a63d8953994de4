/*
 * Wire proto3 message mapping each user key (tag 1) to a whole LocalTalbeMex, plus the unknown
 * fields kept from decoding. Its ADAPTER gets the map adapter from createEntriesAdapter, which
 * handles each value with LocalTalbeMex.ADAPTER. That adapter therefore sizes, writes and reads
 * the nested messages. The map is frozen at construction; copy() builds a changed one.
 */
package com.norrivia.gaming.data.model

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

/**
 * Proto3 message holding the reactions on recent wins per user key (the user id, or "guest"), as
 * LocalFavoriteItemsPerUser holds the favourites.
 */
class LocalTalbeMexPerUser(
    talbeMex: Map<String, LocalTalbeMex> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LocalTalbeMexPerUser, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.norrivia.gaming.data.model.LocalTalbeMex#ADAPTER",
        schemaIndex = 0,
    )
    /**
     * Copied unmodifiable by Wire; each LocalTalbeMex value holds its own unmodifiable map.
     */
    val talbeMex: Map<String, LocalTalbeMex> = immutableCopyOf("talbeMex", talbeMex)

    /**
     * Hidden from Kotlin and always throws; build values with the constructor or copy().
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

    fun copy(
        talbeMex: Map<String, LocalTalbeMex> = this.talbeMex,
        unknownFields: ByteString = this.unknownFields,
    ): LocalTalbeMexPerUser = LocalTalbeMexPerUser(talbeMex, unknownFields)

    /**
     * Compares unknown fields as well as the map, and each nested message by its own equals.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is LocalTalbeMexPerUser && unknownFields == other.unknownFields && talbeMex == other.talbeMex)

    /**
     * Same 37-multiplier mix as LocalTalbeMex, consistent with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode() * 37 + talbeMex.hashCode()

    override fun toString(): String = "LocalTalbeMexPerUser{" + (if (talbeMex.isNotEmpty()) "talbeMex=$talbeMex" else "") + "}"

    companion object {
        /** The adapter of the talbeMex map: string keys, LocalTalbeMex values. */
        @JvmStatic
        fun createEntriesAdapter(): ProtoAdapter<Map<String, LocalTalbeMex>> =
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LocalTalbeMex.ADAPTER)

        @JvmField
        val ADAPTER: ProtoAdapter<LocalTalbeMexPerUser> = object : ProtoAdapter<LocalTalbeMexPerUser>(
            FieldEncoding.LENGTH_DELIMITED,
            LocalTalbeMexPerUser::class,
            "type.googleapis.com/LocalTalbeMexPerUser",
            Syntax.PROTO_3,
            null,
            "talbemex.proto",
        ) {
            // Built on first use from createEntriesAdapter and shared by the size, encode and
            // decode methods below.
            private val talbeMexAdapter: ProtoAdapter<Map<String, LocalTalbeMex>> by lazy { createEntriesAdapter() }

            override fun encodedSize(value: LocalTalbeMexPerUser): Int =
                value.unknownFields.size + talbeMexAdapter.encodedSizeWithTag(1, value.talbeMex)

            override fun encode(writer: ProtoWriter, value: LocalTalbeMexPerUser) {
                talbeMexAdapter.encodeWithTag(writer, 1, value.talbeMex)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order, as the reverse writer fills from the end: the bytes match the forward
            // encoder's.
            override fun encode(writer: ReverseProtoWriter, value: LocalTalbeMexPerUser) {
                writer.writeBytes(value.unknownFields)
                talbeMexAdapter.encodeWithTag(writer, 1, value.talbeMex)
            }

            override fun decode(reader: ProtoReader): LocalTalbeMexPerUser {
                val talbeMex = mutableMapOf<String, LocalTalbeMex>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // One record per user; a repeated key replaces the whole earlier
                        // LocalTalbeMex rather than merging reactions, so two "guest" records keep
                        // only the second one's map.
                        1 -> talbeMex.putAll(talbeMexAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocalTalbeMexPerUser(talbeMex, unknownFields)
            }

            // redactElements runs LocalTalbeMex.ADAPTER.redact on each value, so nested unknown
            // fields are cleared along with this message's own.
            override fun redact(value: LocalTalbeMexPerUser): LocalTalbeMexPerUser = value.copy(
                talbeMex = value.talbeMex.redactElements(LocalTalbeMex.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
