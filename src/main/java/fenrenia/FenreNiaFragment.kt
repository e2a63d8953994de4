/*
 * Shows a pending code with its amount and a countdown, binding views to the view model's states
 * and sending taps back to it. A tap on the copy container becomes a CopyCode action, and the view
 * model answers with events that onEvent handles. Rendered states are either StaticContent, which
 * fills the titles, code, amount and description, or Progress, which updates only the remaining
 * time and the progress bar. Because of that split, each kind of state leaves the views of the
 * other kind as they were.
 */
package fenrenia

import app.common.util.ClipboardHelper
import app.common.util.exhaustive
import app.effect.BaseInteractorViewModel
import app.mappers.BaseComposeFragment
import androidx.viewbinding.ViewBinding
import views.setCompoundDrawableSized
import app.navigation4.ScreenEvent
import app.navigation4.UiState
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentFenreNiaBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FenreNiaFragment : BaseComposeFragment(FragmentFenreNiaBinding::inflate) {
    /**
     * Koin resolves the view model with this fragment passed in as a parameter.
     */
    override val viewModel by viewModel<FenreNiaViewModel> { parametersOf(this) }

    override fun ViewBinding.onBindingCreated() = with(this as FragmentFenreNiaBinding) {
        setupToolbar(
            titleDrawableResId = R.drawable.ic_user_account_deposits_white,
        )

        copyButtonContainer.setOnClickListener { viewModel.handleAction(FenreNiaUiAction.CopyCode) }
    }

    override fun createViewModel(): BaseInteractorViewModel<*> = viewModel

    override fun ViewBinding.onRenderState(state: UiState) = with(this as FragmentFenreNiaBinding) {
        // Any state that is not a FenreNiaUiState fails this cast with a ClassCastException.
        state as FenreNiaUiState
        when (state) {
            is StaticContent -> {
                findToolbar()?.title = state.appBarTitle
                titleView.text = state.title
                codeView.text = state.code
                copyCodeView.text = state.copyCode
                amountTitleView.text = state.amountTitle
                amountView.text = state.amountWithCurrencyValue
                descriptionView.text = state.description
                descriptionView.setCompoundDrawableSized(
                    drawableRes = R.drawable.ic_pix,
                    sizeRes = R.dimen.icon_size_20,
                )
            }

            is Progress -> {
                remainingTimeView.text = state.remainingTime
                // The per mille value goes straight to the bar, so it falls from 1000 toward 0 as
                // the code ages.
                progressBar.progress = state.progressPerMille
            }
        }.exhaustive
    }

    override fun onEvent(event: ScreenEvent) {
        // The base class handles the event first, and then the value of a CopyToClipboard event
        // goes to the clipboard.
        super.onEvent(event)
        if (event is CopyToClipboard) ClipboardHelper.copy(requireContext(), event.value)
    }
}
