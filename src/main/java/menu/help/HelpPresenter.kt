/*
 * Drives the help screen with two RxJava subscriptions that deliver to the HelpFragment on the
 * main thread and are kept in disposables. On creation, saved state is fetched on the background
 * scheduler and restored. On the first resume, the locale flow is turned into an Observable and
 * passed with a PresenterMapping to W_2, and each result is rendered. Errors from either
 * subscription go to a LoggerConsumer.
 */
package menu.help

import app.dispatch5.TaggedDispatcher
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.snackbar2.LoggerConsumer
import app.clicklisteners.UiStateCallable
import help.HelpScreenStateMapper
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import kotlinx.coroutines.rx3.asObservable
import logging.Log2
import mapping.PresenterMapping
import mainthread.MainThreadScheduler
import providers.ConnectivityChecker
import rxextensions.plusAssign
import schedulers.AppSchedulers

class HelpPresenter(val mapper: HelpScreenStateMapper, val menuConfigProvider: ConnectivityChecker) :
    InteractorPresenter<Any>(), FragmentCallbacks {

    override fun onCreate() {
        super<InteractorPresenter>.onCreate()
        // The view must already be a HelpFragment here, or the cast throws.
        val subscription = s0_2<Any>(2, UiStateCallable(20, this))
            .subscribeOn(AppSchedulers.background)
            .observeOn(MainThreadScheduler.get())
            .subscribe(HelpConsumer(view as HelpFragment, 0), LoggerConsumer(Log2.logger, 22))
        disposables += subscription
    }

    override fun onFirstResume() {
        // The third constructor argument's locale flow feeds this stream, so it is read only after
        // the first resume.
        val subscription = W_2(menuConfigProvider.localeFlow().asObservable(), PresenterMapping(23, this), 0)
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                HelpConsumer(view as HelpFragment, 1),
                LoggerConsumer(Log2.logger, 23)
            )
        disposables += subscription
    }

}
