package welcomeoffer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.promotion.welcomeoffer.ScreenState
import cardoverlay.BaseCardOverlayFragment
import com.norrivia.user.feature_bonus.databinding.FragmentWelcomeOfferBonusUsageDialogBinding
import searchhistory.SearchHistoryViewModel

/**
 * The welcome offer bonus usage dialog; BonusNavigator hands it its args through withArgs and its
 * Koin definition (app.di6.KoinDefinitionDispatcher 12) reads them back into its view model's state,
 * which the dialog shows. Its button closes it.
 */
class AvailableWelcomeOfferBonusUsageDialog : BaseCardOverlayFragment<FragmentWelcomeOfferBonusUsageDialogBinding, ScreenState>(
    { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean -> FragmentWelcomeOfferBonusUsageDialogBinding.inflate(inflater, parent, attach) },
), NavigationHandler {

    val viewModelLazy = presenter<SearchHistoryViewModel>()

    override fun getPresenter(): FragmentCallbacks = viewModelLazy.value

    override fun FragmentWelcomeOfferBonusUsageDialogBinding.onBindingCreated() {
        welcomeOfferUsageButton.setOnClickListener { dismiss() }
        // The definition sets the state before the view model is returned.
        viewModelLazy.value.state.value?.let { restoreState(it as ScreenState) }
    }

    override fun FragmentWelcomeOfferBonusUsageDialogBinding.onBindState(uiState: ScreenState) {
        val content = uiState.dialogContentUiState
        welcomeOfferUsageTitle.isVisible = content.title != null
        welcomeOfferUsageTitle.text = content.title
        welcomeOfferUsageSubtitle.isVisible = content.subtitle != null
        welcomeOfferUsageSubtitle.text = content.subtitle
        welcomeOfferUsageDescription.text = content.description
        welcomeOfferUsageWageringDescription.text = content.wageringDescription
        welcomeOfferUsageButton.text = content.buttonLabel
    }
}
