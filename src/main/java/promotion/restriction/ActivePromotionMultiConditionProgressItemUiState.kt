/*
 * Describes one condition row in multi-condition progress: an optional icon, tint and phase text,
 * plus a required condition label and progress label.
 */
package promotion.restriction

data class ActivePromotionMultiConditionProgressItemUiState(val conditionIcon: Int?,
                                                            val iconTint: Int?,
                                                            val conditionPhase: CharSequence?,
                                                            val conditionLabel: CharSequence,
                                                            val progressLabel: CharSequence)
