package dalvanix

import app.dalvanix.LimitEvents
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixDialogArgsData
import limitdetailsdialog.DalvaNixDialog

/**
 * The limit details dialog's presenter as its Koin definition (app.di6.DefinitionFactory3 9) builds it
 * from the dialog's args: the dialog shows them, and a confirmation hands their amount to the set-a-limit
 * screen (LimitEvents.confirmations), which sends the limit.
 */
class DalvaNixDialogPresenter(val argsData: DalvaNixDialogArgsData) : InteractorPresenter<DalvaNixDialog>() {

    override fun onFirstResume() {
        view.restoreState(argsData)
    }

    fun confirm() {
        argsData.amount?.let { LimitEvents.confirmations.onNext(it) }
    }
}
