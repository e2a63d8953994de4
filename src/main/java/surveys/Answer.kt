/*
 * A Wire proto3 message for one survey answer, parcelable on Android through its adapter. The
 * ADAPTER object does all the wire work: it sizes, writes forwards or backwards, reads and
 * redacts. equals, hashCode and toString cover the two fields plus any unknown fields kept from
 * decoding, which encoding writes back out.
 */
package surveys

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * One answered survey question: the question id and its values (several for a multi-selection).
 */
class Answer(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "questionId")
    val questionId: String = "",
    answerValue: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Answer, Nothing>(ADAPTER, unknownFields) {

    /**
     * immutableCopyOf keeps its own unmodifiable copy of the list passed to the constructor.
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, jsonName = "answerValue")
    val answerValue: List<String> = immutableCopyOf("answerValue", answerValue)

    /**
     * No builder exists in this Kotlin-only form, so calling newBuilder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Unknown fields take part in equality: two answers with the same id and values still differ
     * if only one was decoded with extra tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Answer) return false
        if (unknownFields != other.unknownFields) return false
        if (questionId != other.questionId) return false
        if (answerValue != other.answerValue) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode field, with 0 meaning not yet computed, so a
     * message whose hash really comes out as 0 recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + questionId.hashCode()
            result = result * 37 + answerValue.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The id is always printed but the values only when there are any, so id q1 with no values
     * prints Answer{questionId=q1}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """questionId=${sanitize(questionId)}"""
        if (answerValue.isNotEmpty()) result += """answerValue=${sanitize(answerValue)}"""
        return result.joinToString(prefix = "Answer{", separator = ", ", postfix = "}")
    }

    fun copy(
        questionId: String = this.questionId,
        answerValue: List<String> = this.answerValue,
        unknownFields: ByteString = this.unknownFields,
    ): Answer = Answer(questionId, answerValue, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Answer> = object : ProtoAdapter<Answer>(
            FieldEncoding.LENGTH_DELIMITED,
            Answer::class,
            "type.googleapis.com/surveys.Answer",
            Syntax.PROTO_3,
            null,
            "surveys.proto"
        ) {
            // Under proto3 identity rules an empty questionId adds no bytes, matching encode,
            // which skips it; an empty repeated field also adds nothing.
            override fun encodedSize(value: Answer): Int {
                var size = value.unknownFields.size
                if (value.questionId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.questionId)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.answerValue)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Answer) {
                if (value.questionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.questionId)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.answerValue)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown fields, then
            // tag 2, then tag 1 yields the same forward order as the other encode.
            override fun encode(writer: ReverseProtoWriter, value: Answer) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.answerValue)
                if (value.questionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.questionId)
            }

            // Decoding starts from the proto3 defaults. A repeated tag 1 keeps its last value,
            // each tag 2 appends one value in wire order, and any other tag is kept as raw bytes
            // in unknownFields.
            override fun decode(reader: ProtoReader): Answer {
                var questionId = ""
                val answerValue = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> questionId = ProtoAdapter.STRING.decode(reader)
                        2 -> answerValue.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Answer(
                    questionId = questionId,
                    answerValue = answerValue,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields; no field is marked redacted, so the id and
            // values stay.
            override fun redact(value: Answer): Answer = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelling goes through the adapter's proto encoding.
        @JvmField
        val CREATOR: Parcelable.Creator<Answer> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
