/*
 * Runs one of several registration-screen actions as a no-argument callback, picked by kind and
 * aimed at the owner's listener. Most branches cast that listener to BaseRegistrationPresenter,
 * and some also cast its view to RegistrationFragment, so either cast throws ClassCastException if
 * the real types differ. The branches read the presenter's state relays, log analytics events and
 * then either navigate, call the fragment, start an email resend request, or forward a lifecycle
 * call.
 */
package app.registration.ui

import app.consent.UserRepository
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import app.rx.addDisposable
import registration3.BaseRegistrationPresenter
import app.rx.applySchedulers

// One action per kind, run against the owner's listener.
class RegistrationActionLambda(
  val owner: RegistrationItemBinder,
  val kind: Int,
) : () -> Unit {

  override fun invoke() {
    // Every kind outside 0 to 5, including negative ones, falls through to the else branch, which
    // opens the KYC scan screen.
    when (kind) {
      0 -> {
        val presenter = owner.listener as BaseRegistrationPresenter

        // Opens the item picker for phone prefixes, pre-filled with the prefix currently held in
        // the state relay.
        presenter.view.navigate(
          UserDialogScreenType.ITEM_PICKER_DIALOG,
          ItemPickerArgsData(
            (presenter.stateRelay.state as RegistrationState).phonePrefix,
            null,
            ItemPickerType.PHONE_PREFIX,
          )
        )

        Unit
      }
      1 -> {
        ((owner.listener as BaseRegistrationPresenter)
          .view as RegistrationFragment)
          .navigate(CommonActivityScreenType.ZENDESK)

        Unit
      }
      2 -> {
        val presenter = owner.listener as BaseRegistrationPresenter
        val stateRelay = presenter.stateRelay

        // isFinished decides between closing the host activity and opening the inbox; if the
        // fragment has no activity, the finish call is skipped.
        if ((stateRelay.state as RegistrationState).isFinished) {
          presenter.analyticsEventLogger.logEvent(null, "Registration_Step3_Button")

          (presenter.view as RegistrationFragment).activity?.finish()
        } else {
          presenter.analyticsEventLogger.logEvent(null, "Registration_OpenMyInboxAttempt")

          val fragment = presenter.view as RegistrationFragment
          // The email comes from the state relay here, whereas kind 3 reads it from the input
          // relay.
          val email = (stateRelay.state as RegistrationState).email
          fragment.openMyInbox(email)
        }

        Unit
      }
      3 -> {
        val presenter = owner.listener as BaseRegistrationPresenter
        val email = (presenter.inputStateRelay.state as RegistrationInputState)
          .inputs[RegistrationInputType.EMAIL]
          ?.toString()
        // If the inputs map has no EMAIL entry, the lookup yields null, so nothing is logged and
        // no request is sent.
        if (email != null) {
          presenter.analyticsEventLogger.logEvent(null, "Registration_Step3_Resend_Email")

          // The doFinally action (kind 0) runs after either the success action (kind 1) or the
          // error consumer (kind 3), and the subscribe-time consumer (kind 2) runs first.
          val disposable = (presenter.userManager as UserRepository).resendVerificationEmail(email)
            .applySchedulers()
            .doOnSubscribe(RegistrationPresenterConsumer(presenter, 2))
            .doFinally(RegistrationPresenterAction(presenter, 0))
            .subscribe(
              RegistrationPresenterAction(presenter, 1),
              RegistrationPresenterErrorConsumer(presenter, 3)
            )
          // Keeps the subscription in the presenter's disposables collection instead of dropping
          // the reference.
          presenter.disposables.addDisposable(disposable)
        }

        Unit
      }
      4 -> {
        // Kinds 4 and 5 call the listener directly, without any cast.
        owner.listener.onResume()

        Unit
      }
      5 -> {
        owner.listener.onStop()

        Unit
      }
      else -> {
        val presenter = owner.listener as BaseRegistrationPresenter
        val analytics = presenter.analyticsEventLogger
        // Both analytics calls happen before navigation, so the visit is recorded even if
        // navigation fails.
        analytics.logEvent(null, "Registration_Scan_Kyc")
        analytics.screenVisitAnalyticsLogger.trackSessionScreenVisit("registration_scan_id")

        presenter.view.navigate(UserScreenType.REGISTRATION_KYC_SCAN)

        Unit
      }
    }
  }
}
