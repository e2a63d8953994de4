/*
 * Enumerates cashout confirmation outcomes; each value string is identical to its constant's name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class CashoutConfirmOutcome(
    public val value: String,
) {
    CASHOUT_CONFIRM_OUTCOME_UNSPECIFIED(value = "CASHOUT_CONFIRM_OUTCOME_UNSPECIFIED"),
    SUCCESS(value = "SUCCESS"),
    FAIL(value = "FAIL"),
}
