/*
 * Holds the forgot-password screen's user manager, string mapper and analytics logger. Once the
 * view is created, it subscribes to a UI-state source and delivers the results to
 * ForgotPasswordFragment on the main thread. ForgotPasswordCallbacks reads this presenter's
 * mapper, logger and view.
 */
package forgotpassword

import app.analytics.user.UserEventLogger
import app.auth.forgotpassword.ForgotPasswordUiState
import app.auth.forgotpassword.mapper.ForgotPasswordStrings
import app.clicklisteners.UiStateCallable
import app.consent.UserManager
import app.consumers.TargetConsumer
import logging.Log2
import app.maps.MapsSupport
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.logging.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2

class ForgotPasswordPresenter(
  val userManager: UserManager,
  val mapper: ForgotPasswordStrings,
  val analyticsEventLogger: UserEventLogger,
) : InteractorPresenter<ForgotPasswordFragment>(),
  FragmentCallbacks {
  override fun onViewCreated() {
    val cachedViewState =
      s0_2<Any>(2, UiStateCallable(15, this)).observeOn(AndroidSchedulers.mainThread())
    // Casting view to ForgotPasswordFragment throws if the presenter is attached to another view
    // type.
    val observer = v0_2(
      TargetConsumer(2, view as ForgotPasswordFragment),
      4,
      ErrorLogger(Log2.logger, 11),
    )
    cachedViewState.subscribe(observer)
    // The observer is added to disposables so it is disposed together with the presenter's other
    // subscriptions.
    MapsSupport.plusAssign(disposables, observer)
  }
}
