package exclusiondialog

import app.clicklisteners.UiStateCallable
import app.exclusion.dialog.ExclusionDialogUiState
import app.peltetro.LocalizationContext
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models.ExclusionDialogArgsData
import exclusion.ExclusionBottomSheetEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Log2

/**
 * The exclusion confirmation dialog's presenter as its Koin definition builds it: the dialog's args
 * and its texts' source. Its texts are UiStateCallable 5; a confirmation goes to the exclusion screen.
 */
class ExclusionDialogHost(
    val argsData: ExclusionDialogArgsData,
    val mapper: LocalizationContext,
) : InteractorPresenter<ExclusionDialog>() {

    override fun onFirstResume() {
        disposables.add(
            Single.fromCallable { UiStateCallable(5, this).call() as ExclusionDialogUiState }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.restoreState(it) }, { Log2.e(it) }),
        )
    }

    /** The positive button: the exclusion screen sends the exclusion as these args ask. */
    fun confirm() {
        ExclusionBottomSheetEvents.confirmations.onNext(argsData)
    }
}
