/*
 * Models a proto3 attribution record with an enum on tag 1 and a oneof holding either a push id
 * string on tag 101 or a LinkPayload message on tag 102. The companion ADAPTER does all wire
 * encoding and decoding, and CREATOR reuses it for parcels. Decode, copy and redact all build
 * through the constructor, so each of them is subject to its oneof check. The enum is written only
 * when it differs from UNSPECIFIED, while an oneof member is written whenever it is non-null.
 * Unrecognized tags, and enum numbers the enum adapter cannot map, are kept in unknownFields and
 * written out again on encode.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Session attribution payload. `pushId` and `linkPayload` belong to the
 * `attribution_content` oneof, so at most one of them may be set.
 */
class SessionAttribution(
    @field:WireField(
        tag = 1,
        adapter = "com.norrivia.analytics.model.SessionAttributionType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sessionAttributionType",
        schemaIndex = 0,
    )
    val sessionAttributionType: SessionAttributionType = SessionAttributionType.SESSION_ATTRIBUTION_TYPE_UNSPECIFIED,
    @field:WireField(
        tag = 101,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        oneofName = "attribution_content",
        jsonName = "pushId",
        schemaIndex = 1,
    )
    val pushId: String? = null,
    @field:WireField(
        tag = 102,
        adapter = "com.norrivia.analytics.model.LinkPayload#ADAPTER",
        oneofName = "attribution_content",
        jsonName = "linkPayload",
        schemaIndex = 2,
    )
    val linkPayload: LinkPayload? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionAttribution, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments. When both are set, require throws
        // IllegalArgumentException from the constructor.
        require(countNonNull(pushId, linkPayload) <= 1) {
            "At most one of push_id, link_payload may be non-null"
        }
    }

    /**
     * Always throws, so instances can only be made through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionAttribution) return false
        // Preserved unknown bytes take part in equality, along with all three fields.
        if (unknownFields != other.unknownFields) return false
        if (sessionAttributionType != other.sessionAttributionType) return false
        if (pushId != other.pushId) return false
        if (linkPayload != other.linkPayload) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed hash is cached in the inherited hashCode field.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sessionAttributionType.hashCode()
            // An unset oneof member adds 0, so for a message with only linkPayload set, the pushId
            // step just multiplies the running result by 37.
            result = result * 37 + (pushId?.hashCode() ?: 0)
            result = result * 37 + (linkPayload?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += "sessionAttributionType=$sessionAttributionType"
        // Unset oneof members are left out of the text, while sessionAttributionType is always
        // shown.
        pushId?.let { result += "pushId=$it" }
        linkPayload?.let { result += "linkPayload=$it" }
        return result.joinToString(prefix = "SessionAttribution{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults carry over the current values, so switching oneof members needs the other one
     * cleared explicitly, as in copy(pushId = "x", linkPayload = null). Otherwise the
     * constructor's check throws.
     */
    fun copy(
        sessionAttributionType: SessionAttributionType = this.sessionAttributionType,
        pushId: String? = this.pushId,
        linkPayload: LinkPayload? = this.linkPayload,
        unknownFields: ByteString = this.unknownFields,
    ): SessionAttribution {
        return SessionAttribution(sessionAttributionType, pushId, linkPayload, unknownFields)
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SessionAttribution> = object : ProtoAdapter<SessionAttribution>(
            FieldEncoding.LENGTH_DELIMITED,
            SessionAttribution::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SessionAttribution",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            override fun encodedSize(`value`: SessionAttribution): Int {
                var size = value.unknownFields.size
                // The UNSPECIFIED value is skipped here and in both encoders, so it costs no bytes
                // and decodes back to the same default.
                if (value.sessionAttributionType != SessionAttributionType.SESSION_ATTRIBUTION_TYPE_UNSPECIFIED) size += SessionAttributionType.ADAPTER.encodedSizeWithTag(1, value.sessionAttributionType)
                // Wire's WithTag helpers add nothing for a null value, so only the member that is
                // set counts. STRING_VALUE frames the string as a StringValue wrapper message
                // instead of a bare string.
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(101, value.pushId)
                size += LinkPayload.ADAPTER.encodedSizeWithTag(102, value.linkPayload)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SessionAttribution) {
                if (value.sessionAttributionType != SessionAttributionType.SESSION_ATTRIBUTION_TYPE_UNSPECIFIED) SessionAttributionType.ADAPTER.encodeWithTag(writer, 1, value.sessionAttributionType)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 101, value.pushId)
                LinkPayload.ADAPTER.encodeWithTag(writer, 102, value.linkPayload)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: SessionAttribution) {
                writer.writeBytes(value.unknownFields)
                // Written in reverse tag order, so that after the reverse writer fills its buffer
                // the output reads tag 1, then 101, then 102, then the unknown bytes.
                LinkPayload.ADAPTER.encodeWithTag(writer, 102, value.linkPayload)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 101, value.pushId)
                if (value.sessionAttributionType != SessionAttributionType.SESSION_ATTRIBUTION_TYPE_UNSPECIFIED) SessionAttributionType.ADAPTER.encodeWithTag(writer, 1, value.sessionAttributionType)
            }

            override fun decode(reader: ProtoReader): SessionAttribution {
                var sessionAttributionType: SessionAttributionType = SessionAttributionType.SESSION_ATTRIBUTION_TYPE_UNSPECIFIED
                var pushId: String? = null
                var linkPayload: LinkPayload? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that SessionAttributionType.ADAPTER cannot map raises
                        // EnumConstantNotFoundException. The raw number is then stored as a varint
                        // unknown field under tag 1, and sessionAttributionType keeps its previous
                        // value, so re-encoding still emits that number.
                        1 -> try {
                            sessionAttributionType = SessionAttributionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag = tag,
                                fieldEncoding = FieldEncoding.VARINT,
                                value = e.value.toLong()
                            )
                        }
                        // Neither branch clears the other oneof variable, so input that carries
                        // both tag 101 and tag 102 makes the constructor below throw
                        // IllegalArgumentException.
                        101 -> pushId = ProtoAdapter.STRING_VALUE.decode(reader)
                        102 -> linkPayload = LinkPayload.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SessionAttribution(
                    sessionAttributionType = sessionAttributionType,
                    pushId = pushId,
                    linkPayload = linkPayload,
                    unknownFields = unknownFields
                )
            }

            // Each set oneof member is passed through its own adapter's redact, the unknown bytes
            // are dropped and the enum is kept. A null member stays null, so the oneof check still
            // passes.
            override fun redact(`value`: SessionAttribution): SessionAttribution = value.copy(
                pushId = value.pushId?.let(ProtoAdapter.STRING_VALUE::redact),
                linkPayload = value.linkPayload?.let(LinkPayload.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<SessionAttribution> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
