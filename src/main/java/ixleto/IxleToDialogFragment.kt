/*
 * Shows a card overlay dialog whose title, description and button labels come from the presenter's
 * state, and wires the two buttons to click handlers that differ only by their kind.
 */
package ixleto

import androidx.viewbinding.ViewBinding
import app.moneytransfer.IxleToDialogUiState
import app.navigation4.NavigationHandler
import app.ui.binding2.IxleToDialogBinding
import cardoverlay.BaseCardOverlayFragment
import com.norrivia.user.feature.money.dialog.bonus.model.IxleToDialogArgsData
import ixleto.mapper.IxleToMapper
import org.koin.android.ext.android.get

class IxleToDialogFragment : BaseCardOverlayFragment<IxleToDialogBinding, IxleToDialogUiState>(IxleToDialogBindingInflater), NavigationHandler {
    /**
     * Created on first use, which must come after the arguments are attached: requireArguments
     * throws without them, and the !! throws if args_data is absent.
     */
    val viewModel: IxleToDialogPresenter by lazy {
        IxleToDialogPresenter(
            IxleToMapper(get()),
            requireArguments().getParcelable<IxleToDialogArgsData>("args_data")!!
        )
    }

    override fun getPresenter() = viewModel

    override fun IxleToDialogBinding.onBindingCreated() {
        val z = binding as IxleToDialogBinding
        z.cancelButton.setOnClickListener(SuperIfBoxPresenter(this@IxleToDialogFragment, 0))
        z.submitButton.setOnClickListener(SuperIfBoxPresenter(this@IxleToDialogFragment, 1))
    }

    override fun IxleToDialogBinding.onBindState(state: IxleToDialogUiState) {
        val z = binding as IxleToDialogBinding
        // Any state other than IxleToDialogUiState throws ClassCastException.
        val uiState = state as IxleToDialogUiState
        // Each bind overwrites all four texts, so no text from a previous state remains.
        z.title.setText(uiState.title)
        z.description.text = uiState.description
        z.cancelButton.setText(uiState.cancelButtonLabel)
        z.submitButton.setText(uiState.submitButtonLabel)
    }
}
