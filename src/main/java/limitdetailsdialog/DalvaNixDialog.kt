package limitdetailsdialog

import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import cardoverlay.BaseCardOverlayFragment
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixDialogArgsData
import dalvanix.DalvaNixDialogPresenter
import transactioncancel.SimpleDialogBindingInflater

/**
 * The limit details dialog; UserScreenRouter hands it DalvaNixDialogArgsData through withArgs. It shows the
 * args' texts; confirm sets the limit to the args' amount, cancel closes it.
 */
class DalvaNixDialog : BaseCardOverlayFragment<FragmentSimpleDialogBinding, DalvaNixDialogArgsData>(SimpleDialogBindingInflater), NavigationHandler {

    val presenterLazy = presenter<DalvaNixDialogPresenter>()

    override fun getPresenter(): FragmentCallbacks = presenterLazy.value

    override fun FragmentSimpleDialogBinding.onBindingCreated() {
        dialogPositiveButton.setOnClickListener {
            presenterLazy.value.confirm()
            dismiss()
        }
        dialogNegativeButton.setOnClickListener { dismiss() }
    }

    override fun FragmentSimpleDialogBinding.onBindState(uiState: DalvaNixDialogArgsData) {
        dialogTitle.text = uiState.title
        dialogMessage.text = uiState.description
        dialogPositiveButton.text = uiState.confirmText
        dialogNegativeButton.text = uiState.cancelText
    }
}
