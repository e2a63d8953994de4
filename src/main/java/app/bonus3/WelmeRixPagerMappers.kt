package app.bonus3

import android.graphics.Color
import android.widget.ImageView
import app.brivomex.WelmeRixDescriptionUiState
import app.brivomex.WelmeRixFragmentUiState
import app.brivomex.WelmeRixPageUiState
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

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
class BonusListMapper

class BonusPageMapper

/**
 * The welcome-bonus sheet's state: the splash, one page per offered bonus (its description and
 * usage rows; a row listed in the bonus's state, by index, is expanded) and a last page for
 * declining. The submit button accepts the selected page's bonus; on the decline page it declines,
 * and once the decline is confirmed the page says the bonus is declined.
 */
class BonusPagerStateMapper(private val localizationManager: TextFormatter) {

    internal fun transform(
        bonuses: List<AvailableBonus>,
        config: UserFeatureBonusConfig,
        state: WelmeRixState,
    ): WelmeRixUiStateHolder {
        val splash = WelmeRixSplashUiState(
            config.staticImageUrl + "bonus/bonus_splash_background.png",
            localizationManager.localize("bonus.welcome_offer.title"),
            localizationManager.localize("bonus.welcome_offer.large_title"),
            localizationManager.localize("bonus.welcome_offer.subtitle"),
            ButtonUiState(localizationManager.getLocalizedString("bonus.welcome_offer.go_super_button")),
        )
        val acceptButton = WelmeRixSubmitButtonUiState(
            ButtonUiState(localizationManager.getLocalizedString("bonus.welcome_offer.dialog.button.positive"))
        )
        val declineButton = WelmeRixSubmitButtonUiState(
            ButtonUiState(localizationManager.getLocalizedString("bonus.welcome_offer.dialog.button.negative"))
        )
        val pages = bonuses.map { bonus ->
            val expanded = state.bonusStates[bonus.id] as? List<*> ?: emptyList<Any>()
            val usages = bonus.usages.orEmpty()
            val rows = listOf(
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
            WelmeRixPageUiState(
                imageUrl = null,
                imageBackgroundColor = Color.TRANSPARENT,
                imageScaleType = ImageView.ScaleType.CENTER_CROP,
                subtitleLabel = bonus.subtitle.orEmpty(),
                titleLabel = bonus.title.orEmpty(),
                submitButtonUiState = acceptButton,
                listData = rows,
            )
        }
        val declinePage = WelmeRixPageUiState(
            imageUrl = null,
            imageBackgroundColor = Color.TRANSPARENT,
            imageScaleType = ImageView.ScaleType.CENTER_CROP,
            declineBonusTitleLabel = localizationManager.localize("bonus.welcome_offer.no_bonus_title"),
            declineBonusSubtitleLabel = if (state.isDeclineConfirmed) {
                localizationManager.localize("bonus.welcome_offer.bonus_declined_dialog.description")
            } else {
                ""
            },
            submitButtonUiState = declineButton,
            listData = emptyList<Any>(),
        )
        val allPages = pages + declinePage
        val selected = allPages.getOrNull(state.selectedPosition ?: 0) ?: declinePage
        return WelmeRixUiStateHolder(WelmeRixFragmentUiState(splash, allPages, selected.submitButtonUiState))
    }
}

class DeclinePageMapper

class WelmeRixPagerMapper
