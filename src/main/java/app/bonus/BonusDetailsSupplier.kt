/*
 * Supplies two parts of a history card for BonusCardMapper, chosen by index: 0 returns the list of
 * detail rows, and any other index returns the promotion-name state. For index 0 the bonus subtype
 * picks a group of rows. Every group except HoneyTokenBonus's has four rows: one or two
 * label/value rows, the date-received row, and a final row. Each label and value is built by
 * BonusTextUtils.resolveOutcome from the bonus and three supplier objects. Those suppliers hold
 * the details mapper, the bonus or the config plus an index, so building a row here only creates
 * them and hands them over.
 */
package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import bonus.ActiveBonus
import bonus.BetNowBonus
import bonus.BingoBonusDetails
import bonus.BonusWithOdds
import bonus.FreeSpinsBonus
import bonus.HoneyTokenBonus
import bonus.LoyaltyBonus
import bonus.history.ui.HistoryBonusesDetailsMapperInputModel
import bonus.history.ui.HistoryBonusesMapperInputModel
import bonus.ui.BonusDetailsBreakdownUiState
import bonus.ui.BonusPromotionNameMapperInputModel
import bonus.ui.BonusPromotionNameUiState

/**
 * mapper is the card mapper whose public collaborators are read. input carries the bonus, the
 * config and the other card data. index is 0 for the rows and anything else for the promotion
 * name.
 */
class BonusDetailsSupplier(
    val mapper: BonusCardMapper,
    val input: HistoryBonusesMapperInputModel,
    val index: Int,
) : () -> Any {

    /**
     * Returns Any because the two branches return different types. The caller casts the result to
     * List<*> or BonusPromotionNameUiState to match the index it passed.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val detailsMapper = mapper.historyBonusesDetailsMapper
                // Bonus and config are wrapped in a HistoryBonusesDetailsMapperInputModel and read
                // straight back out. The rows below use only these two values.
                val detailsInput = HistoryBonusesDetailsMapperInputModel(input.bonus, input.config)
                val bonus = detailsInput.bonus
                val config = detailsInput.config
                // Each bonus type contributes its own group of detail rows
                return buildList<Any?> {
                    // Branches are tried top to bottom, so a bonus that is an instance of more
                    // than one listed type gets only the first matching group. Each branch builds
                    // its own list and adds it with addAll, so the result stays flat.
                    // HoneyTokenBonus adds nothing and yields an empty list.
                    when (bonus) {
                        is BetNowBonus -> addAll(buildList<Any?> {
                            // The first BetNow row comes from mapBonusDetails, with bonusAmount as
                            // its wagered value.
                            add(detailsMapper.mapBonusDetails(bonus, config, bonus.bonusAmount))
                            // The label uses card-text variants 8, 9 and 10. It is cast to
                            // CharSequence when the row is added, which throws if resolveOutcome
                            // returned another type.
                            val label = BonusTextUtils.resolveOutcome(
                                bonus,
                                GalveTraCardTextSupplier(detailsMapper, 8),
                                GalveTraCardTextSupplier(detailsMapper, 9),
                                GalveTraCardTextSupplier(detailsMapper, 10)
                            )
                            // The amount shown as wagered depends on the API flag. Without
                            // isBetlerApi it is CompactNumberFormatter.subtract of wagerTotal and
                            // wagerPlaced; with it, the bonus's own wagerRemaining. Either result
                            // goes through orZero before use.
                            val wageredAmount = CompactNumberFormatter.orZero(
                                if (!config.isBetlerApi) {
                                    CompactNumberFormatter.subtract(bonus.wagerTotal, bonus.wagerPlaced)
                                } else {
                                    bonus.wagerRemaining
                                }
                            )
                            // All three rate variants share that one wageredAmount and differ only
                            // by index 0, 1 and 2.
                            val value = BonusTextUtils.resolveOutcome(
                                bonus,
                                PromotionRateProvider(config, wageredAmount, detailsMapper, 0),
                                PromotionRateProvider(config, wageredAmount, detailsMapper, 1),
                                PromotionRateProvider(config, wageredAmount, detailsMapper, 2)
                            )
                            // Only the label is cast; the value is passed on as resolveOutcome
                            // returned it.
                            add(BonusDetailsBreakdownUiState(label as CharSequence, value))
                            // Every group adds the date-received row third, after its two earlier
                            // rows.
                            add(detailsMapper.mapDateReceived(bonus.dateReceived))
                            // The last BetNow row is the start-date supplier with variants 0, 1
                            // and 2. It is added as returned, without a breakdown wrapper.
                            add(
                                BonusTextUtils.resolveOutcome(
                                    bonus,
                                    BonusStartDateSupplier(detailsMapper, bonus, 0),
                                    BonusStartDateSupplier(detailsMapper, bonus, 1),
                                    BonusStartDateSupplier(detailsMapper, bonus, 2)
                                )
                            )
                        })

                        is BonusWithOdds -> addAll(buildList<Any?> {
                            // First odds row. The label's first variant is an amount supplier
                            // built from the bonus and mapper, and the other two are card texts 3
                            // and 4. The value's first variant is a discount provider, and the
                            // other two are label providers 1 and 2.
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        BonusCardAmountSupplier(bonus, detailsMapper),
                                        GalveTraCardTextSupplier(detailsMapper, 3),
                                        GalveTraCardTextSupplier(detailsMapper, 4)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        PromotionDiscountProvider(bonus, config, detailsMapper),
                                        PromotionLabelProvider(config, detailsMapper, 1),
                                        PromotionLabelProvider(config, detailsMapper, 2)
                                    )
                                )
                            )
                            // The second row uses card texts 5 to 7. Its value variants use
                            // discount indexes 3, 0 and 1, passed in that order rather than
                            // ascending.
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        GalveTraCardTextSupplier(detailsMapper, 5),
                                        GalveTraCardTextSupplier(detailsMapper, 6),
                                        GalveTraCardTextSupplier(detailsMapper, 7)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        PromotionDiscountProvider(config, bonus, detailsMapper, 3),
                                        PromotionDiscountProvider(config, bonus, detailsMapper, 0),
                                        PromotionDiscountProvider(config, bonus, detailsMapper, 1)
                                    )
                                )
                            )
                            add(detailsMapper.mapDateReceived(bonus.dateReceived))
                            // The final row passes amount-supplier indexes 1, 2 and 3.
                            add(
                                BonusTextUtils.resolveOutcome(
                                    bonus,
                                    BonusCardAmountSupplier(detailsMapper, bonus, 1),
                                    BonusCardAmountSupplier(detailsMapper, bonus, 2),
                                    BonusCardAmountSupplier(detailsMapper, bonus, 3)
                                )
                            )
                        })

                        is ActiveBonus -> addAll(buildList<Any?> {
                            // Active bonuses follow the same layout: the won supplier, card texts
                            // 11 and 12, a period provider, and label providers 3 and 4.
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        BonusCardWonSupplier(bonus, detailsMapper),
                                        GalveTraCardTextSupplier(detailsMapper, 11),
                                        GalveTraCardTextSupplier(detailsMapper, 12)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        PromotionPeriodProvider(bonus, config, detailsMapper),
                                        PromotionLabelProvider(config, detailsMapper, 3),
                                        PromotionLabelProvider(config, detailsMapper, 4)
                                    )
                                )
                            )
                            // Card texts 13 to 15 label the second row. Its period-provider
                            // indexes 3, 0, 1 follow the same order as the odds group.
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        GalveTraCardTextSupplier(detailsMapper, 13),
                                        GalveTraCardTextSupplier(detailsMapper, 14),
                                        GalveTraCardTextSupplier(detailsMapper, 15)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        PromotionPeriodProvider(config, bonus, detailsMapper, 3),
                                        PromotionPeriodProvider(config, bonus, detailsMapper, 0),
                                        PromotionPeriodProvider(config, bonus, detailsMapper, 1)
                                    )
                                )
                            )
                            add(detailsMapper.mapDateReceived(bonus.dateReceived))
                            // Won-supplier indexes 1 to 3 produce the final row.
                            add(
                                BonusTextUtils.resolveOutcome(
                                    bonus,
                                    BonusCardWonSupplier(detailsMapper, bonus, 1),
                                    BonusCardWonSupplier(detailsMapper, bonus, 2),
                                    BonusCardWonSupplier(detailsMapper, bonus, 3)
                                )
                            )
                        })

                        is FreeSpinsBonus -> addAll(buildList<Any?> {
                            // For free spins the value variants are BonusContinuation instances
                            // for the won amount. The first is built with the constructor that
                            // fixes index 0.
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        BonusCardValueSupplier(bonus, detailsMapper),
                                        GalveTraCardTextSupplier(detailsMapper, 16),
                                        GalveTraCardTextSupplier(detailsMapper, 17)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        BonusContinuation(bonus, config, detailsMapper),
                                        BonusContinuation(config, bonus, detailsMapper, 1),
                                        BonusContinuation(config, bonus, detailsMapper, 2)
                                    )
                                )
                            )
                            val initialCount = bonus.initialCount
                            val currentCount = bonus.currentCount
                            // The count is 0 when the current and initial counts are equal,
                            // including when both are null. Otherwise it is the current count as
                            // Int, or null if only currentCount is null. For example, initial 10
                            // and current 10 give 0, while initial 10 and current 4 give 4.
                            val count: Int? = if (currentCount == initialCount) 0 else currentCount?.toInt()
                            // Card texts 18, 19 and 21 label the count row, and the count-supplier
                            // variants are passed as 2, 0, 1. Unlike most rows, its value is also
                            // cast to CharSequence.
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        GalveTraCardTextSupplier(detailsMapper, 18),
                                        GalveTraCardTextSupplier(detailsMapper, 19),
                                        GalveTraCardTextSupplier(detailsMapper, 21)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        BonusCountSupplier(count, detailsMapper, 2),
                                        BonusCountSupplier(count, detailsMapper, 0),
                                        BonusCountSupplier(count, detailsMapper, 1)
                                    ) as CharSequence
                                )
                            )
                            add(detailsMapper.mapDateReceived(bonus.dateReceived))
                            // Value-supplier indexes 1 to 3 produce the final row.
                            add(
                                BonusTextUtils.resolveOutcome(
                                    bonus,
                                    BonusCardValueSupplier(detailsMapper, bonus, 1),
                                    BonusCardValueSupplier(detailsMapper, bonus, 2),
                                    BonusCardValueSupplier(detailsMapper, bonus, 3)
                                )
                            )
                        })

                        is BingoBonusDetails -> addAll(buildList<Any?> {
                            // Bingo opens with the mapBonusDetails row, like BetNow, using
                            // bonusAmount.
                            add(detailsMapper.mapBonusDetails(bonus, config, bonus.bonusAmount))
                            // The same wagerRemaining feeds all three formatted-value variants,
                            // indexes 0 to 2. mapBonusDetails uses index 3 of the same supplier.
                            val wagerRemaining = bonus.wagerRemaining
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        GalveTraCardTextSupplier(detailsMapper, 22),
                                        GalveTraCardTextSupplier(detailsMapper, 23),
                                        GalveTraCardTextSupplier(detailsMapper, 24)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        BonusFormattedValueSupplier(wagerRemaining, 0, detailsMapper),
                                        BonusFormattedValueSupplier(wagerRemaining, 1, detailsMapper),
                                        BonusFormattedValueSupplier(wagerRemaining, 2, detailsMapper)
                                    ) as CharSequence
                                )
                            )
                            add(detailsMapper.mapDateReceived(bonus.dateReceived))
                            // The expiry-date variants use indexes 0 to 2, not 1 to 3 as the
                            // amount, won, value and card suppliers do.
                            add(
                                BonusTextUtils.resolveOutcome(
                                    bonus,
                                    BonusExpiryDateSupplier(detailsMapper, bonus, 0),
                                    BonusExpiryDateSupplier(detailsMapper, bonus, 1),
                                    BonusExpiryDateSupplier(detailsMapper, bonus, 2)
                                )
                            )
                        })

                        is LoyaltyBonus -> addAll(buildList<Any?> {
                            // Loyalty labels use the card supplier and card texts 20 and 26. The
                            // values use a price provider and label providers 5 and 0.
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        BonusCardSupplier(bonus, detailsMapper),
                                        GalveTraCardTextSupplier(detailsMapper, 20),
                                        GalveTraCardTextSupplier(detailsMapper, 26)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        PromotionPriceProvider(bonus, config, detailsMapper),
                                        PromotionLabelProvider(config, detailsMapper, 5),
                                        PromotionLabelProvider(config, detailsMapper, 0)
                                    )
                                )
                            )
                            // The second row pairs card texts 0 to 2 with price-provider indexes 0
                            // to 2.
                            add(
                                BonusDetailsBreakdownUiState(
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        GalveTraCardTextSupplier(detailsMapper, 0),
                                        GalveTraCardTextSupplier(detailsMapper, 1),
                                        GalveTraCardTextSupplier(detailsMapper, 2)
                                    ) as CharSequence,
                                    BonusTextUtils.resolveOutcome(
                                        bonus,
                                        PromotionPriceProvider(config, bonus, detailsMapper, 0),
                                        PromotionPriceProvider(config, bonus, detailsMapper, 1),
                                        PromotionPriceProvider(config, bonus, detailsMapper, 2)
                                    )
                                )
                            )
                            add(detailsMapper.mapDateReceived(bonus.dateReceived))
                            // Card-supplier indexes 1 to 3 give the final row.
                            add(
                                BonusTextUtils.resolveOutcome(
                                    bonus,
                                    BonusCardSupplier(detailsMapper, bonus, 1),
                                    BonusCardSupplier(detailsMapper, bonus, 2),
                                    BonusCardSupplier(detailsMapper, bonus, 3)
                                )
                            )
                        })

                        is HoneyTokenBonus -> Unit
                    }
                }
            }
            else -> {
                // A missing promotionFriendlyName becomes an empty string, so the label is always
                // built from the "bonus.card.promotion_name" key rather than left null.
                val promotionName: CharSequence = input.bonus.promotionFriendlyName ?: ""
                // The input model only wraps the name. The label is built by the
                // bonusPromotionNameMapper field, which is a BonusListItem.
                return BonusPromotionNameMapperInputModel(promotionName).let { inputModel ->
                    BonusPromotionNameUiState(
                        label = mapper.bonusPromotionNameMapper.formatSpannableWithArgs(
                            "bonus.card.promotion_name",
                            inputModel.promotionFriendlyName,
                        )
                    )
                }
            }
        }
    }
}
