/*
 * Represents the social click variant as an immutable Wire proto3 message with no declared fields
 * that can also travel through an Android Parcel. Its whole content is unknownFields: the
 * companion ADAPTER's decode keeps every tag it reads as unknown, and the encoders write those
 * bytes back unchanged. equals and hashCode compare only those bytes. Two default instances are
 * therefore equal, and each encodes to zero bytes.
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
 * Social click variant; the app sets no fields of it.
 */
class SocialClick(

    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SocialClick, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError; create instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SocialClick) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * The hash is just the unknownFields hash, cached in the base class field and recomputed while
     * it is 0.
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
     * The list is never filled, so the result is always SocialClick{} whatever unknownFields hold.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "SocialClick{", separator = ", ", postfix = "}")
    }

    fun copy(

        unknownFields: ByteString = this.unknownFields,
    ): SocialClick = SocialClick(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SocialClick> = object : ProtoAdapter<SocialClick>(
            FieldEncoding.LENGTH_DELIMITED,
            SocialClick::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SocialClick",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // With no declared fields, the size equals the length of unknownFields, and 0 for a
            // default instance.
            override fun encodedSize(value: SocialClick): Int {
                var size = value.unknownFields.size

                return size
            }

            // Only the retained unknown bytes are written, so a default instance produces no
            // output.
            override fun encode(writer: ProtoWriter, value: SocialClick) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SocialClick) {
                writer.writeBytes(value.unknownFields)

            }

            // Every tag goes to readUnknownField, so all input bytes end up in unknownFields.
            override fun decode(reader: ProtoReader): SocialClick {

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return SocialClick(

                    unknownFields = unknownFields
                )
            }

            // Discards unknownFields, leaving an instance equal to SocialClick().
            override fun redact(value: SocialClick): SocialClick = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable creator backed by ADAPTER, so parcelled bytes match encode.
        @JvmField
        val CREATOR: Parcelable.Creator<SocialClick> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
