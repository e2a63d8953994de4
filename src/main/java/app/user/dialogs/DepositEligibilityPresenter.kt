package app.user.dialogs

import app.navigation2.NavigationDialogViewModel
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import app.navigation.base.NavigationView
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

    /**
     * Opens the screen the user account activity was started for, with its data, on the activity itself: the
     * shared dialog queue (navigate) would hold it back behind the queue's dialog filter.
     */
    fun setData(screenType: ScreenType, data: Any?) =
        (view() as NavigationView).navigateTo(screenType, data, Modality.UNSPECIFIED)
}
