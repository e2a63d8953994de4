/*
 * Sends the current user's id to the profile importer whenever the user state stream emits while
 * the tab is started. On start it subscribes to the provider's countryState on the background
 * scheduler and runs each emitted AppUser through ProfileImporter. The subscription is stored in
 * the observer's disposables.
 */
package userprofile

import app.core.concurrency.RxSchedulers
import disposables.DisposableUtils
import disposal.DisposableBag
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.r_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import lifecycle.TabLifecycleObserver
import app.integration.PromoStateStore
import app.integration.UserStateProvider
import app.user.AppUser

internal class ExtremePushController(
    private val userProvider: PromoStateStore,
    private val extremePushInteractor: ProfileImporter,
    private val rxSchedulers: RxSchedulers,
) : TabLifecycleObserver() {

    override fun handleStart() {
        // The provider must be a UserStateProvider or this cast throws. The stream is passed to
        // r_2 together with UserIdComparator, which treats two users with the same userId as
        // equal.
        val userChanges = r_2(
            (userProvider as UserStateProvider).countryState
                .subscribeOn(rxSchedulers.background)
                .observeOn(rxSchedulers.background),
            UserIdComparator,
        )
        // Each value must be an AppUser. Errors go to an empty consumer and are dropped, and
        // completion runs no action.
        val disposable = v_2(
            userChanges,
            { app -> extremePushInteractor.importProfile((app as AppUser).userId) },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
        ).subscribe()
        // Kept in disposables, so the observer's pause disposes this subscription.
        DisposableUtils.addDisposable(disposables, disposable)
    }
}
