/*
 * Presenter of the refer-a-friend dialog. It holds the arguments, mapper, share repository, config
 * provider and analytics logger that the fragment and its click listeners read. On first resume it
 * builds the dialog state off the main thread and hands it to the fragment.
 */
package referral

import accountconfig.UserFeatureAccountConfigProvider
import app.analytics.user.UserEventLogger
import com.norrivia.user.feature.oldraf.model.ReferAFriendDialogArgsData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import referafriend2.ReferAFriendTypeResolver
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.rxutil.DisposableUtils
import app.clicklisteners.UiStateCallable
import referafriend.ReferAFriendDialogUiState
import timber.log.Timber

class ReferAFriendDialogViewModel(
    internal val argsData: ReferAFriendDialogArgsData,
    internal val mapper: ReferAFriendTypeResolver,
    internal val shareManager: ReferralRepository,
    internal val config: UserFeatureAccountConfigProvider,
    internal val analyticsLogger: UserEventLogger,
) : InteractorPresenter<Any>(), FragmentCallbacks {

    override fun onFirstResume() {
        // Requires the attached view to be a ReferAFriendDialogFragment; any other view makes this
        // cast throw.
        val fragment = getView() as ReferAFriendDialogFragment
        // The state is built on the io scheduler and passed to restoreState on the main thread; a
        // failure is only logged.
        val disposable = Observable.fromCallable { UiStateCallable(24, this).call() as ReferAFriendDialogUiState }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fragment.restoreState(it) }, { Timber.e(it) })
        // Kept in disposables together with the presenter's other subscriptions.
        DisposableUtils.addTo(disposables, disposable)
    }
}
