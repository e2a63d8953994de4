/*
 * Wire proto3 message with one map field, tag 1, from win id to reaction, plus the unknown fields
 * kept from decoding. Its ADAPTER does all encoding and decoding through one lazily built map
 * adapter. It writes unknown fields back out, so tags this schema doesn't know survive a read and
 * re-write. The map is frozen at construction, so a change means copy().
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
import okio.ByteString

/**
 * Proto3 message holding one user's reactions on recent wins: each win id with its reaction, as
 * the reactions store keeps them (talbemex2.TalbeMexSource).
 */
class LocalTalbeMex(
    reactions: Map<String, Double> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LocalTalbeMex, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        schemaIndex = 0,
    )
    /**
     * Wire's immutableCopyOf makes an unmodifiable copy, so later edits to the caller's map do not
     * show here.
     */
    val reactions: Map<String, Double> = immutableCopyOf("reactions", reactions)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

    fun copy(
        reactions: Map<String, Double> = this.reactions,
        unknownFields: ByteString = this.unknownFields,
    ): LocalTalbeMex = LocalTalbeMex(reactions, unknownFields)

    /**
     * Unknown fields count too: equal reactions with different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is LocalTalbeMex && unknownFields == other.unknownFields && reactions == other.reactions)

    override fun hashCode(): Int = unknownFields.hashCode() * 37 + reactions.hashCode()

    /**
     * An empty map prints as LocalTalbeMex{}.
     */
    override fun toString(): String = "LocalTalbeMex{" + (if (reactions.isNotEmpty()) "reactions=$reactions" else "") + "}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocalTalbeMex> = object : ProtoAdapter<LocalTalbeMex>(
            FieldEncoding.LENGTH_DELIMITED,
            LocalTalbeMex::class,
            "type.googleapis.com/LocalTalbeMex",
            Syntax.PROTO_3,
            null,
            "talbemex.proto",
        ) {
            private val reactionsAdapter: ProtoAdapter<Map<String, Double>> by lazy {
                newMapAdapter(STRING, DOUBLE)
            }

            override fun encodedSize(value: LocalTalbeMex): Int =
                value.unknownFields.size + reactionsAdapter.encodedSizeWithTag(1, value.reactions)

            override fun encode(writer: ProtoWriter, value: LocalTalbeMex) {
                reactionsAdapter.encodeWithTag(writer, 1, value.reactions)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing unknown fields first yields the
            // same bytes as the forward encoder: reactions, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: LocalTalbeMex) {
                writer.writeBytes(value.unknownFields)
                reactionsAdapter.encodeWithTag(writer, 1, value.reactions)
            }

            override fun decode(reader: ProtoReader): LocalTalbeMex {
                val reactions = mutableMapOf<String, Double>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record holds one map entry, so entries are merged one by one;
                        // with two records for "w1", 1.0 then 2.0, the map keeps 2.0.
                        1 -> reactions.putAll(reactionsAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocalTalbeMex(reactions, unknownFields)
            }

            // Only unknown fields are dropped; the reactions stay as they are.
            override fun redact(value: LocalTalbeMex): LocalTalbeMex = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
