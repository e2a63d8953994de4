/*
 * Turns each combined emission of dialog state, bonus data and feature config into a
 * WelmeRixUiState, and also serves as a consumer that reacts to errors or to a chosen bonus type.
 * apply ignores kind, while accept branches on it. apply reads the bonuses from viewModel rather
 * than from its input, so they must be stored before it runs. accept writes back through
 * viewModel.state, which can trigger a new emission.
 */
package app.ixrotra

import app.di.CompactNumberFormatter
import app.di.modules.ModuleDefinitionLambda
import app.featureflags3.UserFeatureBonusConfig
import app.ui.comparators.SortingComparator
import app.mappers.BonusTypeMapper
import com.norrivia.user.data.rest.model.AvailableBonusType
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixViewState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import logging.Log2
import welmerix.ui.WelmeRixMapperInputModel
import welmerix.ui.WelmeRixUiState

/**
 * kind only affects accept: 1 treats t as a Throwable, and any other value treats t as a
 * WelmeRixType.
 */
class WelmeRixActionHandler2(
    val viewModel: WelmeRixViewModel,
    val kind: Int,
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(t: Any) {
        when (kind) {
            1 -> {
                Log2.logger.e(t as Throwable)
                // Applies ModuleDefinitionLambda(4) to the current state, and the cast throws if
                // that result is not a WelmeRixState.
                viewModel.state.updateState { ModuleDefinitionLambda(4)(it) as WelmeRixState }
            }
            else -> {
                val type = t as WelmeRixType
                // Only SPORT and CASINO log an analytics event. Any other type skips logging.
                when (type) {
                    WelmeRixType.SPORT -> viewModel.analyticsEventLogger.logEvent(null, "WelmeRix_Sports")
                    WelmeRixType.CASINO -> viewModel.analyticsEventLogger.logEvent(null, "WelmeRix_Casino")
                    else -> Unit
                }
                // The state update runs for every type, OTHER included, after any logging.
                viewModel.state.updateState(BonusTypeStateUpdater(type, 1))
            }
        }
    }

    override fun apply(t: Any): Any {
        // The triple's second element is not read here. Bonuses come from the view model, filled
        // earlier in the chain by WelmeRixDataConsumer.
        val triple = t as Triple<*, *, *>
        // These casts throw ClassCastException unless the tuple holds a WelmeRixState first and a
        // UserFeatureBonusConfig third.
        val state = triple.first as WelmeRixState
        val config = triple.third as UserFeatureBonusConfig
        val mapper = viewModel.mapper
        // Null bonuses become an empty list. With nothing loaded and no chosen type, type falls
        // back to OTHER and bonus is null.
        val bonuses = viewModel.bonuses ?: emptyList()
        val localizationOrder = config.welmeRixTypesOrder

        val input = WelmeRixMapperInputModel(
            welmeRixState = state,
            welcomeBonuses = bonuses,
            staticImageUrl = config.staticImageUrl,
            welmeRixOrder = localizationOrder,
        )

        // Without a chosen type, the first bonus in the configured order decides it
        val type = state.bonusType
            ?: bonuses.sortedWith(SortingComparator(0, localizationOrder)).firstOrNull()?.type
                ?.let { BonusTypeMapper.toWelmeRixType(it) }
            ?: WelmeRixType.OTHER
        // bonus is the first entry, in list order rather than sorted order, whose mapped type
        // equals the resolved type. Because type is never null, entries with a null type never
        // match.
        val bonus = bonuses.firstOrNull { item ->
            item.type?.let { BonusTypeMapper.toWelmeRixType(it) } == type
        }
        val textFormatter = mapper.localizationManager

        // Any view state not listed here falls to the else branch, which pairs the error
        // description with the bonus title.
        val uiState = when (input.welmeRixState.viewState) {
            WelmeRixViewState.FULL_CONTENT -> {
                // Example: a CASINO type gets the sport switch key, while SPORT and OTHER both get
                // the casino key.
                val switchButtonKey = if (type == WelmeRixType.CASINO) {
                    "bonus.welcome_offer.dialog.button.sport"
                } else {
                    "bonus.welcome_offer.dialog.button.casino"
                }
                // Here the header id follows the resolved type. The other branches test
                // bonus?.type instead, so a null bonus takes their second id.
                val imageAttr = if (type == WelmeRixType.SPORT) 2130970040 else 2130969864
                val title = bonus?.title
                val subtitle = bonus?.subtitle
                val amountText = bonus?.amount
                // The same terms text is styled into the description and passed below as clickId,
                // falling back to an empty string when bonus or terms is null.
                val description = mapper.formatStyledText(bonus?.description, bonus?.terms?.text ?: "")
                val termsText = bonus?.terms?.text ?: ""
                val termsUrl = bonus?.terms?.url
                val negativeButtonText = mapper.localize("bonus.welcome_offer.dialog.button.negative")
                val switchButtonText = textFormatter.format(switchButtonKey)
                // The switch option is kept only when more than one bonus is listed, otherwise
                // null. The options are, in order, decline, switch type and accept.
                WelmeRixUiState(
                    headerImage = imageAttr,
                    title = title,
                    topDescriptionText = subtitle,
                    highlightedText = amountText,
                    bottomDescriptionText = description,
                    clickId = termsText,
                    bottomDescriptionTextUrl = termsUrl,
                    firstOptionText = negativeButtonText,
                    secondOptionText = if (bonuses.size > 1) switchButtonText else null,
                    thirdOptionText = mapper.localize("bonus.welcome_offer.dialog.button.positive"),
                )
            }
            // Sets only the header and isLoading, using the same id pair as FULL_CONTENT.
            WelmeRixViewState.LOADING -> WelmeRixUiState(
                headerImage = if (bonus?.type == AvailableBonusType.SPORT) 2130970040 else 2130969864,
                isLoading = true,
            )
            // NO_BONUS and the else branch share a header id pair that differs from the
            // FULL_CONTENT and LOADING ids.
            WelmeRixViewState.NO_BONUS -> WelmeRixUiState(
                headerImage = if (bonus?.type == AvailableBonusType.SPORT) 2130970042 else 2130969867,
                title = textFormatter.format("bonus.welcome_offer.no_bonus_title"),
                bottomDescriptionText = mapper.localize("bonus.welcome_offer.dialog.error.description"),
                thirdOptionText = mapper.localize("label_update_dialog_okay"),
            )
            // The accepted view uses acceptedDescription in place of description, styled with the
            // same terms text, and uses its own third header id pair.
            WelmeRixViewState.SUCCESS_ACCEPTED -> WelmeRixUiState(
                headerImage = if (bonus?.type == AvailableBonusType.SPORT) 2130970041 else 2130969866,
                title = bonus?.title,
                bottomDescriptionText = mapper.formatStyledText(bonus?.acceptedDescription, bonus?.terms?.text ?: ""),
                clickId = bonus?.terms?.text ?: "",
                bottomDescriptionTextUrl = bonus?.terms?.url,
                thirdOptionText = mapper.localize("bonus.welcome_offer.bonus_accepted_dialog.button"),
            )
            // The rejected view reuses the loading header ids and the no-bonus title key, with a
            // declined description.
            WelmeRixViewState.SUCCESS_REJECTED -> WelmeRixUiState(
                headerImage = if (bonus?.type == AvailableBonusType.SPORT) 2130970040 else 2130969864,
                title = textFormatter.format("bonus.welcome_offer.no_bonus_title"),
                bottomDescriptionText = mapper.localize("bonus.welcome_offer.bonus_declined_dialog.description"),
                thirdOptionText = mapper.localize("label_update_dialog_okay"),
            )
            else -> WelmeRixUiState(
                headerImage = if (bonus?.type == AvailableBonusType.SPORT) 2130970042 else 2130969867,
                title = bonus?.title,
                bottomDescriptionText = mapper.localize("bonus.welcome_offer.dialog.error.description"),
                thirdOptionText = mapper.localize("label_update_dialog_okay"),
            )
        }
        // Every UI state carries the resolved type, so WelmeRixTypeConsumer can store it when
        // the state had none.
        return uiState.copy(type = type)
    }
}
