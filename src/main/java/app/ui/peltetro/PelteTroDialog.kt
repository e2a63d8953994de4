/*
 * Shows the responsible-play limits dialog. The presenter is resolved lazily on first use, and
 * each ResponsibleGamblingUiState it delivers is written into the binding's title, description and
 * six limit rows. Clicks on the OK button go to a FragmentActionListener bound to this dialog.
 */
package app.ui.peltetro

import app.mappers.BaseBindingFragment
import basefragment.FragmentActionListener
import com.norrivia.user.feature_account.databinding.FragmentPolandPelteTroBinding
import app.navigation4.NavigationHandler
import presentation.ScreenPresenter
import uistate.ResponsibleGamblingUiState

class PelteTroDialog : BaseBindingFragment<FragmentPolandPelteTroBinding, ResponsibleGamblingUiState>(
    PelteTroBindingInflater,
), NavigationHandler {
    /**
     * Index 0 resolves PelteTroPresenter, and lazy limits that to a single resolution.
     */
    val presenterLazy = lazy(DependencyResolver(this, 0))

    /**
     * Reading the value forces the lazy resolution. The cast fails if index 0 ever resolves
     * something other than PelteTroPresenter.
     */
    override fun getPresenter(): ScreenPresenter = presenterLazy.value as PelteTroPresenter

    override fun FragmentPolandPelteTroBinding.onBindState(uiState: ResponsibleGamblingUiState) {
        with(uiState) {
            setupToolbar(title, icon = null)
            // Clips the layout's drawing to its outline.
            layout.clipToOutline = true
            descriptionText.text = description
            currentLimitsText.text = currentLimits
            gameLimitDailyRow.titleText.text = gameLimitDaily
            // The two game-limit values are fixed text here, not fields of the state; only the
            // deposit and amount rows take their values from it.
            gameLimitDailyRow.valueText.text = "18h"
            gameLimitMonthlyRow.itemLayout.isSelected = true
            gameLimitMonthlyRow.titleText.text = gameLimitMonthly
            gameLimitMonthlyRow.valueText.text = "550h"

            depositLimitDailyRow.titleText.text = depositLimitDaily
            depositLimitDailyRow.valueText.text = depositLimitDailyAmount
            depositLimitMonthlyRow.itemLayout.isSelected = true
            depositLimitMonthlyRow.titleText.text = depositLimitMonthly
            depositLimitMonthlyRow.valueText.text = depositLimitMonthlyAmount
            amountLimitDailyRow.titleText.text = amountLimitDaily
            amountLimitDailyRow.valueText.text = amountLimitDailyAmount
            amountLimitMonthlyRow.itemLayout.isSelected = true
            amountLimitMonthlyRow.titleText.text = amountLimitMonthly
            amountLimitMonthlyRow.valueText.text = amountLimitMonthlyAmount

            okButton.text = buttonText
            okButton.setOnClickListener(FragmentActionListener(27, this@PelteTroDialog))
        }
    }
}
