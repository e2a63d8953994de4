/*
 * Builds the screen data from four sources and handles three kinds of stream values for
 * ExclusionPresenter. As a Function4 it merges account config, session, withdrawal eligibility and
 * state into an ExclusionDataWrapper, and mode plays no part there. As a Consumer, the mode given
 * at construction decides how every value is treated: 1 for errors, 2 for a picked bottom sheet
 * row, and any other number for text.
 */
package app.exclusion

import app.balance.getCashBalance
import app.featureflags3.UserFeatureAccountConfig
import logging.Log2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import app.user.session.UserSession
import com.norrivia.user.data.model.WithdrawalEligibilityData
import app.dispatch.SwitchLambda
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionBottomSheetRowItem
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import empty.screen.EmptyScreenUiState
import peltetro.exclusion.ui.ExclusionDataWrapper

class ExclusionDataConsumer(
    private val presenter: ExclusionPresenter,
    private val mode: Int,
) : Function4<UserFeatureAccountConfig, UserSession, WithdrawalEligibilityData, ExclusionState, ExclusionDataWrapper>,
    Consumer<Any> {

    override fun apply(
        userUiConfig: UserFeatureAccountConfig,
        user: UserSession,
        withdrawalEligibilityData: WithdrawalEligibilityData,
        state: ExclusionState,
    ): ExclusionDataWrapper {
        return ExclusionDataWrapper(
            userFeatureAccountConfig = userUiConfig,
            argsData = presenter.argsData,
            balance = user.getCashBalance() ?: 0.0,
            withdrawalEligibilityData = withdrawalEligibilityData,
            state = state,
        )
    }

    override fun accept(value: Any) {
        when (mode) {
            1 -> {
                // The cast is unchecked, so a value of the wrong type throws ClassCastException.
                val error = value as Throwable
                val fragment = presenter.view as ExclusionFragment
                val message = presenter.mapper.localizationManager.getLocalizedString("empty_screen_tech_issue")
                // Only a description is shown; the empty screen gets no title and no button.
                fragment.showEmptyScreen(EmptyScreenUiState(imageAttr = 2130969909, title = null, description = message, buttonLabel = null))
                Log2.e(error)
            }
            2 -> {
                val item = value as ExclusionBottomSheetRowItem
                presenter.stateStore.updateState { SwitchLambda(15, item)(it) as ExclusionState }
            }
            else -> {
                val text = value as CharSequence
                presenter.stateStore.updateState { StateUpdater(0, text)(it) as ExclusionState }
            }
        }
    }
}
