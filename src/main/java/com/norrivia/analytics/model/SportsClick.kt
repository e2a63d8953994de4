/*
 * Represents the sports click variant as an immutable Wire proto3 message that declares no fields
 * and can also travel through an Android Parcel. Every tag the companion ADAPTER decodes is kept
 * as unknownFields. Both encoders copy those bytes back out, and equals and hashCode look only at
 * them. As a result, instances built with defaults are equal to one another and encode to an empty
 * byte sequence.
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
 * Sports click variant; the app sets no fields of it.
 */
class SportsClick(

    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SportsClick, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError; the constructor and copy are the only ways to build an
     * instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SportsClick) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Uses only the unknownFields hash, stored in the base class field; a stored 0 triggers
     * recomputation.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    /**
     * Nothing is ever added to the list, so this always returns SportsClick{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "SportsClick{", separator = ", ", postfix = "}")
    }

    fun copy(

        unknownFields: ByteString = this.unknownFields,
    ): SportsClick = SportsClick(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SportsClick> = object : ProtoAdapter<SportsClick>(
            FieldEncoding.LENGTH_DELIMITED,
            SportsClick::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SportsClick",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // The size is exactly the unknownFields length because no declared field can add to
            // it.
            override fun encodedSize(value: SportsClick): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: SportsClick) {

                writer.writeBytes(value.unknownFields)
            }

            // Only one write exists, so forward and reverse encoding give identical bytes.
            override fun encode(writer: ReverseProtoWriter, value: SportsClick) {
                writer.writeBytes(value.unknownFields)

            }

            // Any tag read is passed to readUnknownField, keeping the whole input in
            // unknownFields.
            override fun decode(reader: ProtoReader): SportsClick {

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return SportsClick(

                    unknownFields = unknownFields
                )
            }

            // Returns an instance equal to SportsClick() by dropping unknownFields.
            override fun redact(value: SportsClick): SportsClick = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable creator that decodes and encodes through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<SportsClick> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
