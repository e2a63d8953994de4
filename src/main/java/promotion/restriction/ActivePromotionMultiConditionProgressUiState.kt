/*
 * Holds the multi-condition progress block: a styled label, the condition rows, an optional
 * bets-must-settle label, icon and bottom margin, and a table id.
 */
package promotion.restriction

import android.text.SpannableStringBuilder

/**
 * The margin defaults to null, so a caller that skips it must pass tableId by name.
 */
data class ActivePromotionMultiConditionProgressUiState(val progressLabel: SpannableStringBuilder,
                                                        val progressItems: List<ActivePromotionMultiConditionProgressItemUiState>,
                                                        val betsMustSettleLabel: CharSequence?,
                                                        val betsMustSettleIconRes: Int?,
                                                        val betsMustSettleMarginBottom: Int? = null,
                                                        val tableId: String)
