/*
 * Binds ExclusionDialogUiState to the dialog's views and sends button presses to the presenter.
 * The presenter comes from a lazy ScopeResolver on first use, click listeners are set once per
 * created binding, and each bound state rewrites all texts.
 */
package exclusiondialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.exclusion.dialog.ExclusionDialogUiState
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.poland.kyc.ScopeResolver
import cardoverlay.BaseCardOverlayFragment
import com.norrivia.user.feature_account.databinding.FragmentExclusionDialogBinding

/**
 * The exclusion confirmation dialog; UserScreenRouter hands it ExclusionDialogArgsData through withArgs.
 * It shows the consequences of the chosen exclusion; the positive button confirms it, the negative one closes.
 */
class ExclusionDialog : BaseCardOverlayFragment<FragmentExclusionDialogBinding, ExclusionDialogUiState>(
    { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean -> FragmentExclusionDialogBinding.inflate(inflater, parent, attach) },
), NavigationHandler {

    // Created lazily, so the lookup runs at the first presenter read and its result is reused
    // after that.
    private val presenterLazy = lazy(ScopeResolver(this, 17))

    val presenter: ExclusionDialogHost
        get() = presenterLazy.value as ExclusionDialogHost

    override fun getPresenter(): FragmentCallbacks = presenter

    override fun FragmentExclusionDialogBinding.onBindingCreated() {
        // The confirmation is sent before navigating back, so the event goes out while the dialog
        // is still showing.
        exclusionDialogPositiveButton.setOnClickListener {
            presenter.confirm()
            navigateBack()
        }
        exclusionDialogNegativeButton.setOnClickListener { navigateBack() }
    }

    override fun FragmentExclusionDialogBinding.onBindState(uiState: ExclusionDialogUiState) {
        exclusionDialogTitle.text = uiState.title
        exclusionDialogTopText.text = uiState.topText
        exclusionDialogMiddleText.text = uiState.middleText
        // Cleared first so that a repeated state does not append the lines twice; for example, two
        // states with three lines each leave three views, not six.
        exclusionDialogBottomList.removeAllViews()
        uiState.bottomTextList.forEach { line ->
            exclusionDialogBottomList.addView(TextView(requireContext()).apply { text = line })
        }
        exclusionDialogPositiveButton.text = uiState.positiveButtonText
        exclusionDialogNegativeButton.text = uiState.negativeButtonText
    }
}
