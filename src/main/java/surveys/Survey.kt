/*
 * Holds a proto3 survey message, a string id and a repeated list of Answer messages, together with
 * any unknown fields kept from decoding. The companion ADAPTER sizes, writes (forward or in
 * reverse), reads and redacts it, and CREATOR builds the Parcelable support from that same
 * adapter. Equality, hashing and toString cover the same three values. The id is written only when
 * it is non-empty, as proto3 leaves out default values.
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
 * A filled-in survey as uploaded: the survey id and one [Answer] per answered question.
 */
class Survey(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "surveyId")
    val surveyId: String = "",
    answers: List<Answer> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Survey, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(tag = 2, adapter = "surveys.Answer#ADAPTER", label = WireField.Label.REPEATED)
    val answers: List<Answer> = immutableCopyOf("answers", answers)

    /**
     * Always throws, so copy is the only way to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Survey) return false
        // Unknown fields count, so two messages with equal ids and answers but different unknown
        // bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (surveyId != other.surveyId) return false
        if (answers != other.answers) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode with 0 meaning not yet computed, so a message whose
        // hash really is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + surveyId.hashCode()
            result = result * 37 + answers.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """surveyId=${sanitize(surveyId)}"""
        // The id is always shown, passed through sanitize, while an empty answer list is left out.
        if (answers.isNotEmpty()) result += """answers=$answers"""
        return result.joinToString(prefix = "Survey{", separator = ", ", postfix = "}")
    }

    fun copy(
        surveyId: String = this.surveyId,
        answers: List<Answer> = this.answers,
        unknownFields: ByteString = this.unknownFields,
    ): Survey = Survey(surveyId, answers, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Survey> = object : ProtoAdapter<Survey>(
            FieldEncoding.LENGTH_DELIMITED,
            Survey::class,
            "type.googleapis.com/surveys.Survey",
            Syntax.PROTO_3,
            null,
            "surveys.proto"
        ) {
            override fun encodedSize(value: Survey): Int {
                var size = value.unknownFields.size
                // An empty id adds nothing, and an empty answer list adds 0 bytes, so a default
                // message sizes to just its unknown fields.
                if (value.surveyId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.surveyId)
                size += Answer.ADAPTER.asRepeated().encodedSizeWithTag(2, value.answers)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Survey) {
                if (value.surveyId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.surveyId)
                Answer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.answers)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the back, so fields are written in the
            // opposite order: unknown fields, then tag 2, then tag 1. The bytes come out in the
            // same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Survey) {
                writer.writeBytes(value.unknownFields)
                Answer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.answers)
                if (value.surveyId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.surveyId)
            }

            override fun decode(reader: ProtoReader): Survey {
                var surveyId = ""
                val answers = mutableListOf<Answer>()
                // A repeated tag 1 keeps the last value, while each tag 2 appends one answer.
                // Bytes of other tags are collected by readUnknownField and returned here.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> surveyId = ProtoAdapter.STRING.decode(reader)
                        2 -> answers.add(Answer.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Survey(
                    surveyId = surveyId,
                    answers = answers,
                    unknownFields = unknownFields
                )
            }

            // Keeps the id, redacts each answer through its own adapter and drops the unknown
            // fields.
            override fun redact(value: Survey): Survey = value.copy(
                answers = value.answers.map { Answer.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Survey> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
