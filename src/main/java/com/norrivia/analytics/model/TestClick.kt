/*
 * Holds a proto3 message with four optional string fields, each written through the STRING_VALUE
 * wrapper adapter under tags 1 to 4, along with the bytes of any tags it does not recognise. The
 * companion ADAPTER computes the size, writes forward and in reverse, reads and redacts the
 * message, and CREATOR parcels it through that same adapter. Instances cannot be changed after
 * construction: copy produces a changed instance, and newBuilder cannot be used.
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
 * Test click variant: a name and up to three free values for experiments.
 */
class TestClick(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clickName",
        schemaIndex = 0,
    )
    val clickName: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clickValue1",
        schemaIndex = 1,
    )
    val clickValue1: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clickValue2",
        schemaIndex = 2,
    )
    val clickValue2: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clickValue3",
        schemaIndex = 3,
    )
    val clickValue3: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TestClick, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError; callers create changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TestClick) return false
        // Equality includes unknownFields, so two clicks with the same four strings but different
        // unread tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (clickName != other.clickName) return false
        if (clickValue1 != other.clickValue1) return false
        if (clickValue2 != other.clickValue2) return false
        if (clickValue3 != other.clickValue3) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class field, and 0 means it has not been computed. A
        // message whose hash really comes out as 0 is therefore recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, and each step multiplies the running result by 37 before adding
            // the next field.
            result = result * 37 + (clickName?.hashCode() ?: 0)
            result = result * 37 + (clickValue1?.hashCode() ?: 0)
            result = result * 37 + (clickValue2?.hashCode() ?: 0)
            result = result * 37 + (clickValue3?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are printed, and unknownFields never are. A click with only
        // clickName "a" prints TestClick{clickName=a}, and an empty click prints TestClick{}.
        if (clickName != null) result += """clickName=$clickName"""
        if (clickValue1 != null) result += """clickValue1=$clickValue1"""
        if (clickValue2 != null) result += """clickValue2=$clickValue2"""
        if (clickValue3 != null) result += """clickValue3=$clickValue3"""
        return result.joinToString(prefix = "TestClick{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, unknownFields included.
     */
    fun copy(
        clickName: String? = this.clickName,
        clickValue1: String? = this.clickValue1,
        clickValue2: String? = this.clickValue2,
        clickValue3: String? = this.clickValue3,
        unknownFields: ByteString = this.unknownFields,
    ): TestClick = TestClick(clickName, clickValue1, clickValue2, clickValue3, unknownFields)

    companion object {
        // LENGTH_DELIMITED because a TestClick embedded in another message is written with a
        // length prefix.
        @JvmField
        val ADAPTER: ProtoAdapter<TestClick> = object : ProtoAdapter<TestClick>(
            FieldEncoding.LENGTH_DELIMITED,
            TestClick::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.TestClick",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            override fun encodedSize(value: TestClick): Int {
                // A null field adds nothing, each set field adds the size of its tagged encoding,
                // and the unknown bytes count at their raw length.
                var size = value.unknownFields.size
                if (value.clickName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.clickName)
                if (value.clickValue1 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.clickValue1)
                if (value.clickValue2 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.clickValue2)
                if (value.clickValue3 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.clickValue3)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TestClick) {
                if (value.clickName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.clickName)
                if (value.clickValue1 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.clickValue1)
                if (value.clickValue2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.clickValue2)
                if (value.clickValue3 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.clickValue3)
                // Fields are written in tag order and the unknown bytes last, so decoding and then
                // encoding again keeps tags that were not understood.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknown bytes first, then tags 4 down to 1. The result is the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TestClick) {
                writer.writeBytes(value.unknownFields)
                if (value.clickValue3 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.clickValue3)
                if (value.clickValue2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.clickValue2)
                if (value.clickValue1 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.clickValue1)
                if (value.clickName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.clickName)
            }

            override fun decode(reader: ProtoReader): TestClick {
                var clickName: String? = null
                var clickValue1: String? = null
                var clickValue2: String? = null
                var clickValue3: String? = null
                // forEachTag reads tags until the message ends and returns the bytes of every tag
                // that the else branch passes to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears twice, the later value overwrites the earlier one.
                        1 -> clickName = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> clickValue1 = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> clickValue2 = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> clickValue3 = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TestClick(
                    clickName = clickName,
                    clickValue1 = clickValue1,
                    clickValue2 = clickValue2,
                    clickValue3 = clickValue3,
                    unknownFields = unknownFields
                )
            }

            // Keeps all four strings and drops only the unknown bytes.
            override fun redact(value: TestClick): TestClick = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Built from ADAPTER, so parcelling writes the proto bytes and unparcelling decodes them
        // with the same adapter.
        @JvmField
        val CREATOR: Parcelable.Creator<TestClick> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
