/*
 * Maps the proto3 integer codes 0, 1 and 2 to three outcome constants and back, for Wire
 * serialization. The companion ADAPTER hands decoding to fromValue and treats 0 as the default
 * value.
 */
package com.norrivia.analytics.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class CashoutConfirmOutcome(
  override val value: Int,
) : WireEnum {
  CASHOUT_CONFIRM_OUTCOME_UNSPECIFIED(0),
  SUCCESS(1),
  FAIL(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CashoutConfirmOutcome> = object :
        com.squareup.wire.EnumAdapter<CashoutConfirmOutcome>(
      CashoutConfirmOutcome::class,
      Syntax.PROTO_3,
      CASHOUT_CONFIRM_OUTCOME_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): com.norrivia.analytics.model.CashoutConfirmOutcome? =
          CashoutConfirmOutcome.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): CashoutConfirmOutcome? = when (value) {
      0 -> CASHOUT_CONFIRM_OUTCOME_UNSPECIFIED
      1 -> SUCCESS
      2 -> FAIL
      else -> null
    }
  }
}
