/*
 * Holds one click analytics event as an immutable proto3 message: a click name, a free-form type
 * string, and at most one of eight category-specific payloads that share the oneof named click.
 * The companion ADAPTER converts between this object and protobuf bytes. encodedSize and both
 * encode paths skip scalar fields that hold their defaults, decode fills local variables tag by
 * tag and then builds a Click, and redact drops unknown fields while redacting whichever payload
 * is set. equals and hashCode cover every field plus the unknown fields, and CREATOR carries the
 * message across Android Parcels through the same adapter.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each payload defaults to null and is written only when non-null. clickName and clickType use
 * OMIT_IDENTITY, so UNSPECIFIED and the empty string are never written, and they read back as
 * those same defaults.
 */
public class Click(
  @field:WireField(
    tag = 1,
    adapter = "com.norrivia.analytics.model.ClickName#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clickName",
  )
  public val clickName: ClickName = ClickName.CLICK_NAME_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clickType",
  )
  public val clickType: String = "",
  @field:WireField(
    tag = 101,
    adapter = "com.norrivia.analytics.model.GeneralClick#ADAPTER",
    jsonName = "generalClick",
    oneofName = "click",
  )
  public val generalClick: GeneralClick? = null,
  @field:WireField(
    tag = 102,
    adapter = "com.norrivia.analytics.model.GamingClick#ADAPTER",
    jsonName = "gamingClick",
    oneofName = "click",
  )
  public val gamingClick: GamingClick? = null,
  @field:WireField(
    tag = 103,
    adapter = "com.norrivia.analytics.model.TestClick#ADAPTER",
    jsonName = "testClick",
    oneofName = "click",
  )
  public val testClick: TestClick? = null,
  @field:WireField(
    tag = 104,
    adapter = "com.norrivia.analytics.model.SocialClick#ADAPTER",
    jsonName = "socialClick",
    oneofName = "click",
  )
  public val socialClick: SocialClick? = null,
  @field:WireField(
    tag = 105,
    adapter = "com.norrivia.analytics.model.StatsClick#ADAPTER",
    jsonName = "statsClick",
    oneofName = "click",
  )
  public val statsClick: StatsClick? = null,
  @field:WireField(
    tag = 106,
    adapter = "com.norrivia.analytics.model.CashoutClick#ADAPTER",
    jsonName = "cashoutClick",
    oneofName = "click",
  )
  public val cashoutClick: CashoutClick? = null,
  @field:WireField(
    tag = 107,
    adapter = "com.norrivia.analytics.model.SportsClick#ADAPTER",
    jsonName = "sportsClick",
    oneofName = "click",
  )
  public val sportsClick: SportsClick? = null,
  @field:WireField(
    tag = 108,
    adapter = "com.norrivia.analytics.model.DeepLinkClick#ADAPTER",
    jsonName = "deepLinkClick",
    oneofName = "click",
  )
  public val deepLinkClick: DeepLinkClick? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Click, Nothing>(ADAPTER, unknownFields) {
  init {
    // Enforces the oneof rule on every construction, including inside copy and decode: passing two
    // payloads, for example generalClick and testClick, throws IllegalArgumentException, while
    // passing none is allowed.
    require(countNonNull(generalClick, gamingClick, testClick, socialClick, statsClick, cashoutClick, sportsClick, deepLinkClick) <= 1) {
      "At most one of general_click, gaming_click, test_click, social_click, stats_click, cashout_click, sports_click, deep_link_click may be non-null"
    }
  }

  // Always throws, so change an instance through copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Unknown fields are part of equality, so two messages that differ only in retained unknown
  // bytes are unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Click) return false
    if (unknownFields != other.unknownFields) return false
    if (clickName != other.clickName) return false
    if (clickType != other.clickType) return false
    if (generalClick != other.generalClick) return false
    if (gamingClick != other.gamingClick) return false
    if (testClick != other.testClick) return false
    if (socialClick != other.socialClick) return false
    if (statsClick != other.statsClick) return false
    if (cashoutClick != other.cashoutClick) return false
    if (sportsClick != other.sportsClick) return false
    if (deepLinkClick != other.deepLinkClick) return false
    return true
  }

  // Caches the hash in the base class slot, where 0 means not yet computed, so a message whose
  // hash really is 0 recomputes it on each call. Each step multiplies by 37 and adds the next
  // field, counting 0 for each null payload.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + clickName.hashCode()
      result = result * 37 + clickType.hashCode()
      result = result * 37 + (generalClick?.hashCode() ?: 0)
      result = result * 37 + (gamingClick?.hashCode() ?: 0)
      result = result * 37 + (testClick?.hashCode() ?: 0)
      result = result * 37 + (socialClick?.hashCode() ?: 0)
      result = result * 37 + (statsClick?.hashCode() ?: 0)
      result = result * 37 + (cashoutClick?.hashCode() ?: 0)
      result = result * 37 + (sportsClick?.hashCode() ?: 0)
      result = result * 37 + (deepLinkClick?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Always lists clickName and the sanitized clickType, but lists a payload only when it is set.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """clickName=$clickName"""
    result += """clickType=${sanitize(clickType)}"""
    if (generalClick != null) result += """generalClick=$generalClick"""
    if (gamingClick != null) result += """gamingClick=$gamingClick"""
    if (testClick != null) result += """testClick=$testClick"""
    if (socialClick != null) result += """socialClick=$socialClick"""
    if (statsClick != null) result += """statsClick=$statsClick"""
    if (cashoutClick != null) result += """cashoutClick=$cashoutClick"""
    if (sportsClick != null) result += """sportsClick=$sportsClick"""
    if (deepLinkClick != null) result += """deepLinkClick=$deepLinkClick"""
    return result.joinToString(prefix = "Click{", separator = ", ", postfix = "}")
  }

  // Runs the init check again, so setting a second payload without nulling the current one throws.
  public fun copy(
    clickName: ClickName = this.clickName,
    clickType: String = this.clickType,
    generalClick: GeneralClick? = this.generalClick,
    gamingClick: GamingClick? = this.gamingClick,
    testClick: TestClick? = this.testClick,
    socialClick: SocialClick? = this.socialClick,
    statsClick: StatsClick? = this.statsClick,
    cashoutClick: CashoutClick? = this.cashoutClick,
    sportsClick: SportsClick? = this.sportsClick,
    deepLinkClick: DeepLinkClick? = this.deepLinkClick,
    unknownFields: ByteString = this.unknownFields,
  ): Click = Click(clickName, clickType, generalClick, gamingClick, testClick, socialClick,
      statsClick, cashoutClick, sportsClick, deepLinkClick, unknownFields)

  public companion object {
    // The one adapter used for sizing, encoding, decoding and redaction. It is LENGTH_DELIMITED
    // because a Click nested in another message is written as a length prefix followed by its
    // fields.
    @JvmField
    public val ADAPTER: ProtoAdapter<Click> = object : ProtoAdapter<Click>(
      FieldEncoding.LENGTH_DELIMITED, 
      Click::class, 
      "type.googleapis.com/norrivia.data.analytics.clickstream.v1.Click", 
      Syntax.PROTO_3, 
      null, 
      "analytics.proto"
    ) {
      // Must match encode byte for byte, so it applies the same default checks. A null payload
      // adds 0 through encodedSizeWithTag, so only the set payload counts.
      public override fun encodedSize(`value`: Click): Int {
        var size = value.unknownFields.size
        if (value.clickName != ClickName.CLICK_NAME_UNSPECIFIED)
            size += ClickName.ADAPTER.encodedSizeWithTag(1, value.clickName)
        if (value.clickType != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.clickType)
        size += GeneralClick.ADAPTER.encodedSizeWithTag(101, value.generalClick)
        size += GamingClick.ADAPTER.encodedSizeWithTag(102, value.gamingClick)
        size += TestClick.ADAPTER.encodedSizeWithTag(103, value.testClick)
        size += SocialClick.ADAPTER.encodedSizeWithTag(104, value.socialClick)
        size += StatsClick.ADAPTER.encodedSizeWithTag(105, value.statsClick)
        size += CashoutClick.ADAPTER.encodedSizeWithTag(106, value.cashoutClick)
        size += SportsClick.ADAPTER.encodedSizeWithTag(107, value.sportsClick)
        size += DeepLinkClick.ADAPTER.encodedSizeWithTag(108, value.deepLinkClick)
        return size
      }

      // Writes fields in ascending tag order and appends the retained unknown bytes last; a null
      // payload writes nothing.
      public override fun encode(writer: ProtoWriter, `value`: Click) {
        if (value.clickName != ClickName.CLICK_NAME_UNSPECIFIED)
            ClickName.ADAPTER.encodeWithTag(writer, 1, value.clickName)
        if (value.clickType != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clickType)
        GeneralClick.ADAPTER.encodeWithTag(writer, 101, value.generalClick)
        GamingClick.ADAPTER.encodeWithTag(writer, 102, value.gamingClick)
        TestClick.ADAPTER.encodeWithTag(writer, 103, value.testClick)
        SocialClick.ADAPTER.encodeWithTag(writer, 104, value.socialClick)
        StatsClick.ADAPTER.encodeWithTag(writer, 105, value.statsClick)
        CashoutClick.ADAPTER.encodeWithTag(writer, 106, value.cashoutClick)
        SportsClick.ADAPTER.encodeWithTag(writer, 107, value.sportsClick)
        DeepLinkClick.ADAPTER.encodeWithTag(writer, 108, value.deepLinkClick)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps run in the exact
      // reverse of the forward encode, starting with the unknown bytes, to produce the same
      // layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: Click) {
        writer.writeBytes(value.unknownFields)
        DeepLinkClick.ADAPTER.encodeWithTag(writer, 108, value.deepLinkClick)
        SportsClick.ADAPTER.encodeWithTag(writer, 107, value.sportsClick)
        CashoutClick.ADAPTER.encodeWithTag(writer, 106, value.cashoutClick)
        StatsClick.ADAPTER.encodeWithTag(writer, 105, value.statsClick)
        SocialClick.ADAPTER.encodeWithTag(writer, 104, value.socialClick)
        TestClick.ADAPTER.encodeWithTag(writer, 103, value.testClick)
        GamingClick.ADAPTER.encodeWithTag(writer, 102, value.gamingClick)
        GeneralClick.ADAPTER.encodeWithTag(writer, 101, value.generalClick)
        if (value.clickType != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clickType)
        if (value.clickName != ClickName.CLICK_NAME_UNSPECIFIED)
            ClickName.ADAPTER.encodeWithTag(writer, 1, value.clickName)
      }

      // Redacts only the set payload, through that payload's own adapter, and empties unknown
      // fields. clickName and clickType are kept unchanged.
      public override fun redact(`value`: Click): Click = value.copy(
        generalClick = value.generalClick?.let(GeneralClick.ADAPTER::redact),
        gamingClick = value.gamingClick?.let(GamingClick.ADAPTER::redact),
        testClick = value.testClick?.let(TestClick.ADAPTER::redact),
        socialClick = value.socialClick?.let(SocialClick.ADAPTER::redact),
        statsClick = value.statsClick?.let(StatsClick.ADAPTER::redact),
        cashoutClick = value.cashoutClick?.let(CashoutClick.ADAPTER::redact),
        sportsClick = value.sportsClick?.let(SportsClick.ADAPTER::redact),
        deepLinkClick = value.deepLinkClick?.let(DeepLinkClick.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      // Each local starts at its default, so a missing tag decodes to UNSPECIFIED, the empty
      // string or null. A repeated tag overwrites the earlier value, so the last one wins.
      public override fun decode(reader: ProtoReader): Click {
        var clickName: ClickName = ClickName.CLICK_NAME_UNSPECIFIED
        var clickType: String = ""
        var generalClick: GeneralClick? = null
        var gamingClick: GamingClick? = null
        var testClick: TestClick? = null
        var socialClick: SocialClick? = null
        var statsClick: StatsClick? = null
        var cashoutClick: CashoutClick? = null
        var sportsClick: SportsClick? = null
        var deepLinkClick: DeepLinkClick? = null
        // forEachTag loops over the input and returns the bytes of every field passed to
        // readUnknownField or addUnknownField, and the built Click keeps them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is kept as an unknown VARINT field under
            // tag 1 while clickName stays UNSPECIFIED. Encode later writes it back out with the
            // other unknown bytes.
            1 -> try {
              clickName = ClickName.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> clickType = ProtoAdapter.STRING.decode(reader)
            101 -> generalClick = GeneralClick.ADAPTER.decode(reader)
            102 -> gamingClick = GamingClick.ADAPTER.decode(reader)
            103 -> testClick = TestClick.ADAPTER.decode(reader)
            104 -> socialClick = SocialClick.ADAPTER.decode(reader)
            105 -> statsClick = StatsClick.ADAPTER.decode(reader)
            106 -> cashoutClick = CashoutClick.ADAPTER.decode(reader)
            107 -> sportsClick = SportsClick.ADAPTER.decode(reader)
            108 -> deepLinkClick = DeepLinkClick.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor runs the oneof check again, so input that carries two different payload
        // tags throws here instead of keeping one of them.
        return Click(
          clickName = clickName,
          clickType = clickType,
          generalClick = generalClick,
          gamingClick = gamingClick,
          testClick = testClick,
          socialClick = socialClick,
          statsClick = statsClick,
          cashoutClick = cashoutClick,
          sportsClick = sportsClick,
          deepLinkClick = deepLinkClick,
          unknownFields = unknownFields
        )
      }
    }

    // Parcelable creator that serializes through ADAPTER, so a Click can be written to and read
    // from an Android Parcel.
    @JvmField
    public val CREATOR: Parcelable.Creator<Click> = AndroidMessage.newCreator(ADAPTER)

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
