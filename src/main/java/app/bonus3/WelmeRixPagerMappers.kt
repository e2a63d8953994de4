package app.bonus3

import android.graphics.Color
import android.widget.ImageView
import app.brivomex.WelmeRixDeclinePageMapperInputModel
import app.brivomex.WelmeRixDescriptionUiState
import app.brivomex.WelmeRixFragmentUiState
import app.brivomex.WelmeRixListMapperInputModel
import app.brivomex.WelmeRixPageMapperInputModel
import app.brivomex.WelmeRixPageUiState
import app.brivomex.WelmeRixPagesMapperInputModel
import app.brivomex.WelmeRixPagesUiState
import app.brivomex.WelmeRixSplashUiState
import app.brivomex.WelmeRixSubmitButtonUiState
import app.brivomex.WelmeRixUsageItemUiState
import app.featureflags3.UserFeatureBonusConfig
import app.ui.ButtonUiState
import app.welmerix.WelmeRixUiStateHolder
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.feature.bonus.v3.welcome.adapter.WelmeRixListAdapter
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState
import core.list.AdapterItemWrapper
import localization3.TextFormatter

/**
 * The rows of one offered bonus's page: its description, then one row per usage (a usage whose
 * index is in the expanded indexes shows its description).
 */
class BonusListMapper {

    internal fun map(input: WelmeRixListMapperInputModel): List<Any> {
        val bonus = input.bonus
        val expanded = input.expandedIndexes.orEmpty()
        val usages = bonus.usages.orEmpty()
        return listOf(
            AdapterItemWrapper(WelmeRixListAdapter.ViewType.DESCRIPTION, WelmeRixDescriptionUiState(bonus.description))
        ) + usages.mapIndexed { index, usage ->
            val usageItem = WelmeRixUsageItemUiState(
                bonus.id.orEmpty(), index, 0, usage.name, null,
                usage.description != null, index in expanded, 0,
                usage.description?.text, usage.description?.items?.joinToString("\n"), null,
                index < usages.lastIndex,
            )
            AdapterItemWrapper(WelmeRixListAdapter.ViewType.USAGE_ITEM, usageItem)
        }
    }
}

/**
 * One offered bonus's page: its title, subtitle and rows (the usages listed in the bonus's state,
 * by index, are expanded), with the accept button.
 */
class BonusPageMapper(
    private val localizationManager: TextFormatter,
    private val listMapper: BonusListMapper,
) {

    internal fun map(input: WelmeRixPageMapperInputModel): WelmeRixPageUiState {
        val bonus = input.bonus
        val expanded = (input.state.bonusStates[bonus.id] as? List<*>)?.filterIsInstance<Int>()
        return WelmeRixPageUiState(
            imageUrl = null,
            imageBackgroundColor = Color.TRANSPARENT,
            imageScaleType = ImageView.ScaleType.CENTER_CROP,
            subtitleLabel = bonus.subtitle.orEmpty(),
            titleLabel = bonus.title.orEmpty(),
            submitButtonUiState = WelmeRixSubmitButtonUiState(
                ButtonUiState(localizationManager.getLocalizedString("bonus.welcome_offer.dialog.button.positive"))
            ),
            listData = listMapper.map(WelmeRixListMapperInputModel(bonus, input.config, expanded)),
        )
    }
}

/**
 * The last page, for declining: once the decline is confirmed it says the bonus is declined.
 */
class DeclinePageMapper(private val localizationManager: TextFormatter) {

    internal fun map(input: WelmeRixDeclinePageMapperInputModel): WelmeRixPageUiState =
        WelmeRixPageUiState(
            imageUrl = null,
            imageBackgroundColor = Color.TRANSPARENT,
            imageScaleType = ImageView.ScaleType.CENTER_CROP,
            declineBonusTitleLabel = localizationManager.localize("bonus.welcome_offer.no_bonus_title"),
            declineBonusSubtitleLabel = if (input.isInConfirmationState) {
                localizationManager.localize("bonus.welcome_offer.bonus_declined_dialog.description")
            } else {
                ""
            },
            submitButtonUiState = WelmeRixSubmitButtonUiState(
                ButtonUiState(localizationManager.getLocalizedString("bonus.welcome_offer.dialog.button.negative"))
            ),
            listData = emptyList<Any>(),
        )
}

/**
 * The sheet's pages: one per offered bonus, then the decline page; the submit button is the
 * selected page's (the first page's before any page change).
 */
class WelmeRixPagerMapper(
    private val pageMapper: BonusPageMapper,
    private val declinePageMapper: DeclinePageMapper,
) {

    internal fun map(input: WelmeRixPagesMapperInputModel): WelmeRixPagesUiState {
        val pages = input.bonuses.map { bonus ->
            pageMapper.map(WelmeRixPageMapperInputModel(bonus, input.config, input.state))
        }
        val declinePage = declinePageMapper.map(
            WelmeRixDeclinePageMapperInputModel(input.config, input.state.isDeclineConfirmed)
        )
        val allPages = pages + declinePage
        val selected = allPages.getOrNull(input.state.selectedPosition ?: 0) ?: declinePage
        return WelmeRixPagesUiState(allPages, selected.submitButtonUiState)
    }
}

/**
 * The welcome-bonus sheet's state: the splash, and the pages [itemsMapper] builds (one per offered
 * bonus and a last page for declining). The submit button accepts the selected page's bonus; on the
 * decline page it declines.
 */
class BonusPagerStateMapper(
    private val localizationManager: TextFormatter,
    val itemsMapper: WelmeRixPagerMapper,
) {

    /** The strings this mapper localizes with. */
    val localizer: TextFormatter get() = localizationManager

    fun localize(key: String): CharSequence = localizationManager.localize(key)

    fun localizeString(key: String): String = localizationManager.getLocalizedString(key)

    internal fun transform(
        bonuses: List<AvailableBonus>,
        config: UserFeatureBonusConfig,
        state: WelmeRixState,
    ): WelmeRixUiStateHolder {
        val splash = WelmeRixSplashUiState(
            config.staticImageUrl + "bonus/bonus_splash_background.png",
            localize("bonus.welcome_offer.title"),
            localize("bonus.welcome_offer.large_title"),
            localize("bonus.welcome_offer.subtitle"),
            ButtonUiState(localizeString("bonus.welcome_offer.go_super_button")),
        )
        val pages = itemsMapper.map(WelmeRixPagesMapperInputModel(bonuses, config, state))
        return WelmeRixUiStateHolder(WelmeRixFragmentUiState(splash, pages.pagesUiStates, pages.submitButtonUiState))
    }
}
