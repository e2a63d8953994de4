/*
 * Turns a list of promo rewards plus the bonus config into the adapter items for the promo rewards
 * screen, with an empty state when there is nothing to show. mapToPromoRewardsState wraps both
 * inputs in one input model and hands it to the inherited toItemsWithEmptyState. mapInput turns
 * that model into a PromoRewardsScreenUiState with a name and two rows per reward. loadItems then
 * casts its source to that same state type, so it only accepts mapInput's output. The
 * talvoDorMapper field supplies the localized strings, theme resources and formatter used for the
 * rows.
 */
package app.bonus.napoleon

import app.push.AdapterItem
import app.push.toAdapterItem
import app.push.withId
import android.text.style.ForegroundColorSpan
import androidx.camera.core.c_2
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.bonus.text.BonusTextUtils
import base.list.BaseListMapper
import bonus.talvodor.TalvoDorMapperInputModel
import bonus.talvodor.TalvoDorNameUiState
import bonus.talvodor.TalvoDorRowUiState
import bonus.talvodor.TalvoDorUiState
import bonus.talvodor.PromoRewardsScreenMapperInputModel
import bonus.talvodor.PromoRewardsScreenUiState
import com.norrivia.core.list.CommonAdapterItemType
import talvodor.TalvoDor
import com.norrivia.user.feature.bonus.napoleon.adapter.model.TalvoDorViewType
import empty.screen.EmptyScreenUiState
import localization3.TextFormatter
import app.text.spans.TypefaceMetricSpan
import app.featureflags3.UserFeatureBonusConfig
import app.navigation4.ItemsWithEmptyState

/**
 * The text formatter goes to the base mapper, while row keys, amounts and styling read from
 * talvoDorMapper and its resProvider.
 */
class PromoRewardsUiMapper(
        localizationManager: TextFormatter,
        val talvoDorMapper: TalvoDorResourcesMapper
) : BaseListMapper(localizationManager) {

    /** The promo rewards screen's rows (or its empty state) for the rewards and the bonus config. */
    fun mapToPromoRewardsState(
            promoRewards: List<TalvoDor>,
            config: UserFeatureBonusConfig,
    ): ItemsWithEmptyState = toItemsWithEmptyState(PromoRewardsScreenMapperInputModel(promoRewards, config))

    /**
     * The input is ignored: the empty state has no image and takes its title, description and
     * button label from three fixed localization keys.
     */
    public override fun emptyState(
            mapperInputData: Any?
    ): EmptyScreenUiState {
        return EmptyScreenUiState(
                imageAttr = null,
                title = formatSpannable("bonus.cash.empty_title"),
                description = formatSpannable("bonus.cash.empty_description"),
                buttonLabel = formatSpannable("bonus.cash.empty.button_title")
        )
    }

    public override fun mapInput(
            mapperInputData: Any?
    ): Any? {
        // The cast throws if the input is null or any other type, so callers must pass the model
        // that mapToPromoRewardsState builds.
        val input = mapperInputData as PromoRewardsScreenMapperInputModel
        
        // An empty input list gives an empty talvoDorUiStates list.
        val rewards = mutableListOf<TalvoDorUiState>()
        // Each reward becomes one TalvoDorUiState in the same order, with exactly two rows: the
        // amount awarded first, then the date received.
        rewards.addAll(
                input.promoRewards.map { talvoDor ->
                    val rowMapperInput = TalvoDorMapperInputModel(
                            talvoDor = talvoDor,
                            config = input.config
                    )
                    
                    TalvoDorUiState(
                            nameUiState = TalvoDorNameUiState(
                                    name = talvoDor.name,
                            ),
                            rowUiStates = mutableListOf<TalvoDorRowUiState>().apply {
                                add(
                                        TalvoDorRowUiState(
                                                key = talvoDorMapper.formatSpannable(
                                                        "bonus.card.details_amount_awarded"
                                                ),
                                                value = if (talvoDor.bonusType == TalvoDor.BonusType.PROMO_REWARD) {
                                                    BonusTextUtils.formatAmountLabel(
                                                            localizationManager = talvoDorMapper.localizationManager,
                                                            amount = input.config.moneyFormat.format(
                                                                    talvoDor.amountAwarded
                                                            ),
                                                            currency = input.config.currency,
                                                            resProvider = talvoDorMapper.resProvider,
                                                    )
                                                } else {
                                                    // The spin count is passed as text into the
                                                    // localized string and the whole result is
                                                    // uppercased; for example, 10 spins gives the
                                                    // filled-in label in capitals.
                                                    val numberOfSpinsLabel = talvoDorMapper.formatString(
                                                            "bonus.overview.balance.free_spins",
                                                            talvoDor.numberOfFreeSpins.toString()
                                                    ).uppercase()
                                                    // Both spans cover the entire label, so the
                                                    // typeface, text size and color apply to all of its
                                                    // characters.
                                                    buildSpannedString {
                                                        inSpans(
                                                                TypefaceMetricSpan(
                                                                        // typeface attribute, text size dimension
                                                                        talvoDorMapper.resProvider.getTypeface(2130970467),
                                                                        talvoDorMapper.resProvider.getDimensionPixelSize2(2131166178)
                                                                ),
                                                                // color attribute
                                                                ForegroundColorSpan(talvoDorMapper.resProvider.getColor(2130970943))
                                                        ) {
                                                            append(numberOfSpinsLabel)
                                                        }
                                                    }
                                                },
                                                centeredVertically = false,
                                                itemBottomPadding = 0,
                                        )
                                )
                                // Unlike the amount row, this row is centered vertically and gets
                                // bottom padding from a dimension resource, which spaces it from
                                // the content that follows.
                                add(
                                        TalvoDorRowUiState(
                                                key = talvoDorMapper.formatSpannable(
                                                        "bonus.card.date_received"
                                                ),
                                                value = c_2.n(
                                                        "dd.MM.yyyy.",
                                                        talvoDor.dateReceived
                                                ),
                                                centeredVertically = true,
                                                itemBottomPadding = talvoDorMapper.resProvider.getDimensionPixelSize2(
                                                        2131166159
                                                )
                                        )
                                )
                            }
                    )
                }
        )
        
        return PromoRewardsScreenUiState(
                talvoDorUiStates = rewards
        )
    }

    /**
     * For two rewards with two rows each, this yields nine items in this order: SPACE_16,
     * talvoDorName0, talvoDorRow0_0, talvoDorRow0_1, talvoDorBottomMargin0, then the same four for
     * index 1. An empty reward list yields no items at all.
     */
    override fun loadItems(source: Any?): List<Any> {
        val uiState = source as PromoRewardsScreenUiState
        val items = mutableListOf<AdapterItem<*>>()
        
        // The top spacer is added only while handling the first reward, so it appears once and
        // never on an empty list.
        uiState.talvoDorUiStates.forEachIndexed { index, talvoDorUiState ->
            if (index == 0) {
                items.add(
                        CommonAdapterItemType.SPACE_16.toAdapterItem(id = "promoRewardsTopMargin")
                )
            }
            // Name keys include the reward index, giving talvoDorName0, talvoDorName1 and so
            // on.
            items.add(
                    TalvoDorViewType.NAME.toAdapterItem(talvoDorUiState.nameUiState)
                            .withId("talvoDorName${index}")
            )
            // Row ids combine the reward index and the row index, such as talvoDorRow1_0, so rows
            // of different rewards never share an id.
            talvoDorUiState.rowUiStates.forEachIndexed { subIndex, rowUiState ->
                items.add(
                        TalvoDorViewType.ROW.toAdapterItem(rowUiState)
                                .withId("talvoDorRow${index}_${subIndex}")
                )
            }
            // Every reward, the last one included, ends with a SPACE_12 spacer whose id carries
            // the reward index.
            items.add(
                    CommonAdapterItemType.SPACE_12.toAdapterItem(id = "talvoDorBottomMargin${index}")
            )
        }
        
        return items
    }
}
