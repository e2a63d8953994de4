package promotion.restriction

import android.text.SpannableStringBuilder
import collection.BonusList

/**
 * betsMustSettleMarginBottom has a default but comes before tableId. To leave it out, tableId must
 * be passed by name.
 */
data class ActivePromotionMultiConditionProgressUiState(val progressLabel: SpannableStringBuilder,
                                                        val progressItems: BonusList,
                                                        val betsMustSettleLabel: CharSequence?,
                                                        val betsMustSettleIconRes: Int?,
                                                        val betsMustSettleMarginBottom: Int? = null,
                                                        val tableId: String)
