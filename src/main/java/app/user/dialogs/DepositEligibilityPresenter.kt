package app.user.dialogs

import app.navigation2.NavigationDialogViewModel
import com.norrivia.core.navigation.ScreenType
import consumers.ViewModelConsumer
import deposit.DepositTypeObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import app.consent.UserManager

class DepositEligibilityPresenter(
    val userManager: UserManager,
    val depositEligibilityInteractor: DepositTypeObserver,
) : NavigationDialogViewModel(),
    GameDetailsResult {

    override fun onFirstResume() {
        super.onFirstResume()

        // Subscribes only on the first resume and is disposed with disposables. Updates arrive on
        // the main thread, and errors are logged through Timber rather than rethrown.
        disposables += depositEligibilityInteractor
            .typeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ViewModelConsumer(18, this),
                Timber.Forest::e
            )
    }

    /** Opens the screen the user account activity was started for, with its data. */
    fun setData(screenType: ScreenType, data: Any?) = navigate(screenType to data)
}
