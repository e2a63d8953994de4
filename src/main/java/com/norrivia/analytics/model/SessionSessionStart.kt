/*
 * Describes the app, build and device at session start as fourteen optional strings, each written
 * as a protobuf StringValue under tags 1 to 14, and converts them to and from the proto3 wire
 * format through ADAPTER. null means a field is absent; any non-null string, even an empty one, is
 * written. The constructor, copy, equals, hashCode, toString and each adapter method walk the
 * fields in tag order, and the reverse encoder walks them backwards. Tags above 14 are kept in
 * unknownFields on decode and written back on encode; redact clears only those, and CREATOR
 * decodes parcels with the same ADAPTER.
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
 * Session start: the app, build and device the session runs on, with its locale and ids.
 */
class SessionSessionStart(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "appId",
        schemaIndex = 0,
    )
    val appId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clientId",
        schemaIndex = 1,
    )
    val clientId: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "appVersion",
        schemaIndex = 2,
    )
    val appVersion: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "buildNumber",
        schemaIndex = 3,
    )
    val buildNumber: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "platform",
        schemaIndex = 4,
    )
    val platform: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "manufacturer",
        schemaIndex = 5,
    )
    val manufacturer: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "model",
        schemaIndex = 6,
    )
    val model: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "operatingSystem",
        schemaIndex = 7,
    )
    val operatingSystem: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "osVersion",
        schemaIndex = 8,
    )
    val osVersion: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "timezone",
        schemaIndex = 9,
    )
    val timezone: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "languageCode",
        schemaIndex = 10,
    )
    val languageCode: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "installationId",
        schemaIndex = 11,
    )
    val installationId: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "advertisingId",
        schemaIndex = 12,
    )
    val advertisingId: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "topLevelDomain",
        schemaIndex = 13,
    )
    val topLevelDomain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SessionSessionStart, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so callers use the constructor with named arguments or copy
    // instead of a builder.
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    // Returns true at once for the same reference; otherwise the other object must be a
    // SessionSessionStart whose unknown bytes and all fourteen strings match.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionSessionStart) return false
        // Retained unknown bytes count toward equality, so two starts with identical strings but
        // different unknown tags are unequal.
        if (unknownFields != other.unknownFields) return false
        // Each check is null-aware: null equals only null, and an empty string is not equal to
        // null.
        if (appId != other.appId) return false
        if (clientId != other.clientId) return false
        if (appVersion != other.appVersion) return false
        if (buildNumber != other.buildNumber) return false
        if (platform != other.platform) return false
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        if (operatingSystem != other.operatingSystem) return false
        if (osVersion != other.osVersion) return false
        if (timezone != other.timezone) return false
        if (languageCode != other.languageCode) return false
        if (installationId != other.installationId) return false
        if (advertisingId != other.advertisingId) return false
        if (topLevelDomain != other.topLevelDomain) return false
        return true
    }

    // Reads the hash cached in the base message; 0 there means not yet computed.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Seeds with the unknown-field hash and then folds each string in tag order as result
            // * 37 + hash, where null adds 0 and Int overflow wraps around. Example: with seed u
            // and only appId set to a string whose hash is h, the result is (u * 37 + h) * 37^13
            // after the thirteen null fields.
            result = unknownFields.hashCode()
            result = result * 37 + (appId?.hashCode() ?: 0)
            result = result * 37 + (clientId?.hashCode() ?: 0)
            result = result * 37 + (appVersion?.hashCode() ?: 0)
            result = result * 37 + (buildNumber?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (manufacturer?.hashCode() ?: 0)
            result = result * 37 + (model?.hashCode() ?: 0)
            result = result * 37 + (operatingSystem?.hashCode() ?: 0)
            result = result * 37 + (osVersion?.hashCode() ?: 0)
            result = result * 37 + (timezone?.hashCode() ?: 0)
            result = result * 37 + (languageCode?.hashCode() ?: 0)
            result = result * 37 + (installationId?.hashCode() ?: 0)
            result = result * 37 + (advertisingId?.hashCode() ?: 0)
            result = result * 37 + (topLevelDomain?.hashCode() ?: 0)
            // Caches the result so later calls skip the fold; a result of exactly 0 is never
            // cached and is recomputed each time.
            super.hashCode = result
        }
        return result
    }

    // Builds name=value pairs for the non-null fields only, in tag order, and prints each value as
    // is; unknownFields never appear.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (appId != null) result += """appId=$appId"""
        if (clientId != null) result += """clientId=$clientId"""
        if (appVersion != null) result += """appVersion=$appVersion"""
        if (buildNumber != null) result += """buildNumber=$buildNumber"""
        if (platform != null) result += """platform=$platform"""
        if (manufacturer != null) result += """manufacturer=$manufacturer"""
        if (model != null) result += """model=$model"""
        if (operatingSystem != null) result += """operatingSystem=$operatingSystem"""
        if (osVersion != null) result += """osVersion=$osVersion"""
        if (timezone != null) result += """timezone=$timezone"""
        if (languageCode != null) result += """languageCode=$languageCode"""
        if (installationId != null) result += """installationId=$installationId"""
        if (advertisingId != null) result += """advertisingId=$advertisingId"""
        if (topLevelDomain != null) result += """topLevelDomain=$topLevelDomain"""
        // Example: with only platform = "android" and languageCode = "en" set, this prints
        // SessionSessionStart{platform=android, languageCode=en}.
        return result.joinToString(prefix = "SessionSessionStart{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to this object's value, so copy(timezone = null) clears only the
    // timezone and keeps the rest, unknownFields included. The constructor call below passes
    // arguments by position, so its order must stay the same as the constructor's parameter order.
    fun copy(
        appId: String? = this.appId,
        clientId: String? = this.clientId,
        appVersion: String? = this.appVersion,
        buildNumber: String? = this.buildNumber,
        platform: String? = this.platform,
        manufacturer: String? = this.manufacturer,
        model: String? = this.model,
        operatingSystem: String? = this.operatingSystem,
        osVersion: String? = this.osVersion,
        timezone: String? = this.timezone,
        languageCode: String? = this.languageCode,
        installationId: String? = this.installationId,
        advertisingId: String? = this.advertisingId,
        topLevelDomain: String? = this.topLevelDomain,
        unknownFields: ByteString = this.unknownFields,
    ): SessionSessionStart = SessionSessionStart(appId, clientId, appVersion, buildNumber, platform, manufacturer, model, operatingSystem, osVersion, timezone, languageCode, installationId, advertisingId, topLevelDomain, unknownFields)

    companion object {
        // One codec instance backs the size, encode, decode and redact steps below as well as
        // CREATOR.
        @JvmField
        val ADAPTER: ProtoAdapter<SessionSessionStart> = object : ProtoAdapter<SessionSessionStart>(
            FieldEncoding.LENGTH_DELIMITED,
            SessionSessionStart::class,
            "type.googleapis.com/norrivia.data.analytics.clickstream.v1.SessionSessionStart",
            Syntax.PROTO_3,
            null,
            "analytics.proto"
        ) {
            // Must add up to exactly what the encoders write for the same value; the count starts
            // from the unknown bytes, which are written unchanged.
            override fun encodedSize(value: SessionSessionStart): Int {
                var size = value.unknownFields.size
                // Each present string costs one key byte (every tag from 1 to 14 fits in one) plus
                // a length varint plus the inner StringValue. Example: appId "app" is 3 bytes, so
                // the inner value takes 1 + 1 + 3 = 5 and the outer field 1 + 1 + 5 = 7.
                if (value.appId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.appId)
                if (value.clientId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.clientId)
                if (value.appVersion != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.appVersion)
                if (value.buildNumber != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.buildNumber)
                if (value.platform != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.platform)
                if (value.manufacturer != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.manufacturer)
                if (value.model != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.model)
                if (value.operatingSystem != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.operatingSystem)
                if (value.osVersion != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.osVersion)
                if (value.timezone != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.timezone)
                if (value.languageCode != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.languageCode)
                if (value.installationId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12, value.installationId)
                if (value.advertisingId != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(13, value.advertisingId)
                if (value.topLevelDomain != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(14, value.topLevelDomain)
                // Example: appId "app" (7) plus platform "android" (inner 1 + 1 + 7 = 9, outer 1 +
                // 1 + 9 = 11) with no unknown bytes gives 18.
                return size
            }

            // Writes present fields in ascending tag order, skipping nulls as encodedSize does, so
            // both agree.
            override fun encode(writer: ProtoWriter, value: SessionSessionStart) {
                if (value.appId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.appId)
                if (value.clientId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.clientId)
                if (value.appVersion != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.appVersion)
                if (value.buildNumber != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.buildNumber)
                if (value.platform != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.platform)
                if (value.manufacturer != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.manufacturer)
                if (value.model != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.model)
                if (value.operatingSystem != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.operatingSystem)
                if (value.osVersion != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.osVersion)
                if (value.timezone != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.timezone)
                if (value.languageCode != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.languageCode)
                if (value.installationId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.installationId)
                if (value.advertisingId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.advertisingId)
                if (value.topLevelDomain != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.topLevelDomain)
                // The unknown bytes go last, so a decode and re-encode keeps tags this schema does
                // not define.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end backwards, so the unknown bytes
            // are written first and the tags run from 14 down to 1; the finished bytes match the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SessionSessionStart) {
                writer.writeBytes(value.unknownFields)
                if (value.topLevelDomain != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.topLevelDomain)
                if (value.advertisingId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.advertisingId)
                if (value.installationId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.installationId)
                if (value.languageCode != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.languageCode)
                if (value.timezone != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.timezone)
                if (value.osVersion != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.osVersion)
                if (value.operatingSystem != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.operatingSystem)
                if (value.model != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.model)
                if (value.manufacturer != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.manufacturer)
                if (value.platform != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.platform)
                if (value.buildNumber != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.buildNumber)
                if (value.appVersion != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.appVersion)
                if (value.clientId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.clientId)
                if (value.appId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.appId)
            }

            // Every field starts as null, so any tag missing from the input decodes as absent.
            override fun decode(reader: ProtoReader): SessionSessionStart {
                var appId: String? = null
                var clientId: String? = null
                var appVersion: String? = null
                var buildNumber: String? = null
                var platform: String? = null
                var manufacturer: String? = null
                var model: String? = null
                var operatingSystem: String? = null
                var osVersion: String? = null
                var timezone: String? = null
                var languageCode: String? = null
                var installationId: String? = null
                var advertisingId: String? = null
                var topLevelDomain: String? = null
                // forEachTag reads until the end of the message and returns the raw bytes that
                // readUnknownField gathered for every tag not handled below, such as 15 or higher.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag seen twice overwrites the earlier value, so the last occurrence
                        // wins for every field here.
                        1 -> appId = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> clientId = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> appVersion = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> buildNumber = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> platform = ProtoAdapter.STRING_VALUE.decode(reader)
                        6 -> manufacturer = ProtoAdapter.STRING_VALUE.decode(reader)
                        7 -> model = ProtoAdapter.STRING_VALUE.decode(reader)
                        8 -> operatingSystem = ProtoAdapter.STRING_VALUE.decode(reader)
                        9 -> osVersion = ProtoAdapter.STRING_VALUE.decode(reader)
                        10 -> timezone = ProtoAdapter.STRING_VALUE.decode(reader)
                        11 -> languageCode = ProtoAdapter.STRING_VALUE.decode(reader)
                        12 -> installationId = ProtoAdapter.STRING_VALUE.decode(reader)
                        13 -> advertisingId = ProtoAdapter.STRING_VALUE.decode(reader)
                        14 -> topLevelDomain = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments tie each local to its field, whatever the parameter order.
                return SessionSessionStart(
                    appId = appId,
                    clientId = clientId,
                    appVersion = appVersion,
                    buildNumber = buildNumber,
                    platform = platform,
                    manufacturer = manufacturer,
                    model = model,
                    operatingSystem = operatingSystem,
                    osVersion = osVersion,
                    timezone = timezone,
                    languageCode = languageCode,
                    installationId = installationId,
                    advertisingId = advertisingId,
                    topLevelDomain = topLevelDomain,
                    unknownFields = unknownFields
                )
            }

            // Keeps all fourteen strings, the installation and advertising ids included, and
            // clears only the unknown fields.
            override fun redact(value: SessionSessionStart): SessionSessionStart = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable factory that decodes parcels with ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<SessionSessionStart> = AndroidMessage.newCreator(ADAPTER)

        // Version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
