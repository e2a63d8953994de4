/*
 * Holds one favorited bet group id as a proto3 message that ADAPTER turns into bytes and back, and
 * that CREATOR lets Android components pass as a Parcelable. The id defaults to empty, and an
 * empty id is left out of the encoded bytes, so decoding empty input gives an item with an empty
 * id. Tags the reader doesn't know are kept in unknownFields and written back out, so they survive
 * a decode and encode round trip.
 */
package com.norrivia.favorites.data.model

import Hr.d_2
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@Suppress("ParcelCreator")
class LocalFavoriteBetGroupItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val betGroupId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LocalFavoriteBetGroupItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so use copy to get an instance with changed values.
   */
  @d_2
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also compares unknownFields, so two items with the same id but different unknown
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalFavoriteBetGroupItem) return false
    if (unknownFields != other.unknownFields) return false
    if (betGroupId != other.betGroupId) return false
    return true
  }

  // Cached in the message's hashCode field; 0 means not yet computed
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + betGroupId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "betGroupId=${sanitize(betGroupId)}"
    return result.joinToString(prefix = "LocalFavoriteBetGroupItem{", separator = ", ", postfix = "}")
  }

  fun copy(betGroupId: String = this.betGroupId, unknownFields: ByteString = this.unknownFields):
      LocalFavoriteBetGroupItem = LocalFavoriteBetGroupItem(betGroupId, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocalFavoriteBetGroupItem> = object :
        ProtoAdapter<LocalFavoriteBetGroupItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocalFavoriteBetGroupItem::class, 
      "type.googleapis.com/LocalFavoriteBetGroupItem", 
      Syntax.PROTO_3, 
      null, 
      "favorites.proto"
    ) {
      // Counts the unknown bytes plus the id field: for "abc" that is 1 key byte, 1 length byte
      // and 3 data bytes, so 5 more.
      public override fun encodedSize(`value`: LocalFavoriteBetGroupItem): Int {
        var size = value.unknownFields.size
        if (value.betGroupId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.betGroupId)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LocalFavoriteBetGroupItem) {
        if (value.betGroupId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.betGroupId)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknownFields first still
      // places them after field 1, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LocalFavoriteBetGroupItem) {
        writer.writeBytes(value.unknownFields)
        if (value.betGroupId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.betGroupId)
      }

      // If tag 1 appears more than once the last value wins, and all other tags are collected into
      // unknownFields.
      public override fun decode(reader: ProtoReader): LocalFavoriteBetGroupItem {
        var betGroupId: kotlin.String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> betGroupId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalFavoriteBetGroupItem(
          betGroupId = betGroupId,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only unknownFields are dropped and betGroupId is kept.
      public override fun redact(`value`: LocalFavoriteBetGroupItem): LocalFavoriteBetGroupItem =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<LocalFavoriteBetGroupItem> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
