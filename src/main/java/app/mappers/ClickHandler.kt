/*
 * Routes a View click to one of many screen actions, chosen by an integer kind fixed at
 * construction. Each kind casts the stored target to the type it expects. It then closes a dialog
 * or sheet, forwards an action to a view model, invokes a stored callback, toggles a text field,
 * or starts navigation or an Rx chain on the target's presenter. In kinds 11 and 27 the chains are
 * observed on the main thread and subscribed. Their observers are then added to the presenter's
 * disposables. No state is kept between clicks; each call reads the target's current state.
 */
package app.mappers

import actions.PresenterAction
import app.ui.listheader.ListHeaderUiState
import analytics.PrivacySettingsAnalyticsData
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ui.bottomsheet.BindingBottomSheetFragment
import app.ui.bottomsheet.ComposeBottomSheetFragment
import app.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.launchdarkly.sdk.android.J_2
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.model.CountryType
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserSetting
import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType
import com.norrivia.user.feature.obnetia.model.ObnetiaMapArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.privacysettings.model.ContactPreferencesType
import com.norrivia.user.feature.verification.newkyc.overview.models.KycOverviewState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import app.content.LaunchConfigProvider
import forgotpassword.ForgotPasswordFragment
import deposit.DepositFragment
import deposit.StateReducer
import depositmethods.ObnetiaMethodViewHolder
import depositmethods.PayspotMethodViewHolder
import dialogs.ConfirmDialog
import dialogs.MessageDialog
import app.rx.addDisposable
import functions.PresenterFunction
import infosheet.InfoSheetCloseClicked
import infosheet.InfoSheetFragment
import infosheet.InfoSheetViewModelImpl
import io.reactivex.rxjava3.internal.operators.observable.P_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import app.ui.holder.MultiTypeViewHolder
import kycoverview.KycOverviewCallbacks
import kycoverview.KycOverviewFragment
import listitem.ActionItemUiState
import bonus.ui.BonusAdapterViewHolder
import mapping.UserDataFunction
import menu.MenuAction
import menu.MenuFragment
import menu.MenuViewModelImpl
import moneydialogs.TransferInfoDialog
import moneyinfo.PaymentInfoDialog
import navigation.navigateTo
import onboarding.OnboardingFragment
import onboarding.OnboardingViewModelImpl
import onboardingactions.OnboardingAction
import app.lorrario.ui.LorraRioFragment
import app.lorrario.ui.FenretiaAccountPresenter
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import app.privacysettings.PrivacyStateMapper as PrivacySettingsErrorConsumer
import app.privacysettings.PrivacySettingsView
import app.privacysettings.PrivacyCallbacks as PrivacySettingsSuccessConsumer
import progress.ErrorMessageConsumer
import progress.HideProgressAction
import progress.ShowProgressConsumer
import io.reactivex.rxjava3.core.Single
import peltetro.RgLimitsConsentConsumer
import peltetro.RgLimitsConsentFragment
import rxhelpers.UserDataMappers
import io.reactivex.rxjava3.schedulers.Schedulers
import rxsources.DeferredSource
import mainthread.MainThreadScheduler
import session.withSessionRetry
import subscriptions.subscribeSingle
import textinput.ClearTextToggle
import textinput.DropdownToggle
import textinput.PasswordVisibilityToggle
import transfer.TransferCloseClicked
import transfer.TransferFragment
import transfer.TransferViewModelImpl
import app.consent.AccountRequestSupplier as UserDataCallable
import app.consent.UserRepository as UserManager
import user.UserManagerConsumer
import user.UserManagerFunction
import app.consent.ConsentActionSupplier as UserSettingsCallable
import userstate.updateUser

/**
 * The kind selects the branch in onClick, and the target must be the type that branch casts to. A
 * mismatched pair is not detected at construction; it fails with a ClassCastException only when
 * the view is clicked. Both values stay fixed for the listener's lifetime.
 */
class ClickHandler(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {

   /**
    * Binds kind 23, whose branch only checks that the target is a MultiTypeViewHolder, so clicks on these
    * items do nothing further.
    */
   constructor(target: MultiTypeViewHolder, adapter: ListHeaderUiState) : this(23, target)

   /**
    * The clicked view is ignored; the outcome depends only on kind and target. Kinds 14, 15 and 16
    * do exactly what kind 1 does: invoke the item's stored clickListener.
    */
   override fun onClick(view: View?) {
      when (kind) {
         // The toolbar's close/back icon: back navigation where the fragment has it, otherwise
         // the screen is dismissed (as BaseBindingFragment.setupToolbar wires it).
         0 -> (target as BaseBindingFragment<*, *>).run { if (hasBackNavigation()) handleBackPress() else dismiss() }
         1 -> (target as ActionItemUiState).clickListener.invoke()
         2 -> {
            // The KYC helper is subscribed with the index 0 callbacks on every click, before the
            // country decides between opening a form and starting the verification flow.
            val presenter = (target as KycOverviewFragment).presenter
            val callbacks = KycOverviewCallbacks(presenter, 0)
            val configProvider = presenter.configProvider
            presenter.kycHelper.subscribe(presenter.userManager, configProvider, callbacks)
            // The provider must be a LaunchConfigProvider, otherwise this cast throws.
            val config = configProvider as LaunchConfigProvider
            // Poland opens its form with empty-string args and Serbia opens its form with no args;
            // every other country goes to the verification flow below.
            when (config.countryType) {
               CountryType.POLAND -> presenter.view.navigateTo(UserScreenType.POLAND_KYC_FORM, TelvaRoFormArgsData(""))
               CountryType.SERBIA -> presenter.view.navigateTo(UserScreenType.SERBIA_KYC_FORM)
               else -> {
                  val stateStore = presenter.stateStore
                  // The loading check keeps a repeated tap from building another chain while the
                  // current state reports loading. The state is updated before the chain is built.
                  if (!(stateStore.state as KycOverviewState).isLoading) {
                     stateStore.update(StateReducer(5))
                     // Only the first user emission is taken, as a Single, so a later user change
                     // does not restart the flow.
                     val userSource = (presenter.userManager as UserManager).observeUser().firstOrError()
                     val kycData = io.reactivex.rxjava3.internal.operators.single.i_2(
                        userSource,
                        UserDataMappers.USER_TO_KYC_DATA,
                        0
                     )
                     // The KYC data is subscribed on the IO scheduler, while the config Flow is
                     // converted to an Observable so its first value can be zipped with it.
                     val kycDataOnIo = kycData.subscribeOn(Schedulers.io())
                     val configObservable = kotlinx.coroutines.rx3.d_2.b(config.configFlow)
                     val firstConfig = z_2(configObservable)
                     // Pairs the KYC data with the first emitted config
                     val zipped = Single.zip(kycDataOnIo, firstConfig) { kycData, config -> Pair(kycData, config) }
                     val flowData = io.reactivex.rxjava3.internal.operators.single.i_2(
                        zipped,
                        PresenterFunction(18, presenter),
                        1
                     )
                     val withFinally = io.reactivex.rxjava3.internal.operators.single.e_2(
                        flowData,
                        1,
                        PresenterAction(5, presenter)
                     )
                     // Successful results go to the view's startVerificationFlow, and the index 1
                     // callbacks instance is the other handler; subscribeSingle also receives the
                     // presenter itself.
                     subscribeSingle(
                        presenter,
                        withFinally,
                        presenter.view::startVerificationFlow,
                        KycOverviewCallbacks(presenter, 1),
                        1
                     )
                  }
               }
            }
         }
         // All three bottom-sheet kinds set the behavior state directly to the same value 5 rather
         // than calling a close method on the fragment.
         3 -> (target as ComposeBottomSheetFragment<*, *, *, *, *>).behavior.state = 5
         4 -> (target as BindingBottomSheetFragment<*, *>).behavior.state = 5
         5 -> (target as ViewBindingBottomSheetFragment).behavior.state = 5
         6 -> (target as MessageDialog).close()
         7 -> (target as ConfirmDialog).close()
         8 -> {
            // The info sheet closes by sending an action to its view model, which must be
            // InfoSheetViewModelImpl or the cast throws.
            val viewModel = (target as InfoSheetFragment).viewModel
            (viewModel as InfoSheetViewModelImpl).onAction(InfoSheetCloseClicked)
         }
         9 -> {
            // The view holder's deposit fragment must be a DepositFragment. Its presenter supplies
            // the user manager, SEON tracker and eligibility interactor used below.
            val depositPresenter = ((target as ObnetiaMethodViewHolder).depositFragment as DepositFragment).presenter
            // SEON receives the observeUser stream itself rather than a user snapshot.
            val userUpdates = (depositPresenter.userManager as UserManager).observeUser()
            // Obnetia and Payspot both report the SEON method as AGENCY; only obnetia also tracks
            // a money-transfer type.
            depositPresenter.seonManager.trackTransaction(SeonTransactionType.DEPOSIT, SeonMethodType.AGENCY, null, userUpdates)
            depositPresenter.depositEligibilityInteractor.observeTransferType(MoneyTransferType.DEPOSIT_OBNETIA)
            (depositPresenter.view as DepositFragment).navigateTo(UserScreenType.OBNETIA_MAP, ObnetiaMapArgsData(null))
         }
         10 -> {
            val depositPresenter = ((target as PayspotMethodViewHolder).depositFragment as DepositFragment).presenter
            val userUpdates = (depositPresenter.userManager as UserManager).observeUser()
            depositPresenter.seonManager.trackTransaction(SeonTransactionType.DEPOSIT, SeonMethodType.AGENCY, null, userUpdates)
            val appConfig = depositPresenter.accountConfig
            // Without an account config the click only records the SEON transaction and navigates
            // nowhere.
            if (appConfig != null) {
               val screenView = depositPresenter.view
               val url = appConfig.depositPaySpotMoreInfoUrl
               // The browser title is the localized label_deposit_payspot_info_title text; the URL
               // comes from the account config.
               val title = depositPresenter.localization.getSpannable("label_deposit_payspot_info_title")
               screenView.navigateTo(CoreUiScreenType.BROWSER, BrowserFragmentArgsData(url, title))
            }
         }
         11 -> {
            val fragment = target as PrivacySettingsView
            val presenter = fragment.getPresenter()
            val selected = fragment.getSelectedContactPreferences()
            // Each flag is whether its type is in the selected set; myMessages is true if either
            // USER_INBOX or MY_MESSAGES is selected. Example: selecting EMAIL and USER_INBOX gives
            // activated=false, myMessages=true and email=true, with sms, phone and whatsapp false.
            val activated = selected.contains(ContactPreferencesType.GENERAL)
            val myMessages = selected.contains(ContactPreferencesType.USER_INBOX) ||
               selected.contains(ContactPreferencesType.MY_MESSAGES)
            val email = selected.contains(ContactPreferencesType.EMAIL)
            val sms = selected.contains(ContactPreferencesType.SMS)
            val phone = selected.contains(ContactPreferencesType.PHONE)
            val whatsApp = selected.contains(ContactPreferencesType.WHATS_APP)
            val analyticsData = PrivacySettingsAnalyticsData(activated, myMessages, email, sms, phone, whatsApp)

            val analyticsManager = presenter.analyticsLogger
            // The same six flags are logged as a Privacy_Settings event before the save chain is
            // built. The event is therefore recorded even if the save later fails.
            val params = analyticsManager.createBundle(
               "activated" to activated,
               "myMessages" to myMessages,
               "email" to email,
               "sms" to sms,
               "phone" to phone,
               "whatsapp" to whatsApp
            )
            analyticsManager.logEvent(params, "Privacy_Settings")

            val contactPreferences = presenter.buildPreferences(selected)
            // The comparison with true treats a null enabled as off. If at least one built
            // preference is enabled, marketing, newsletter and inAppMessages are all sent as true;
            // if none is, all three are false.
            val anyEnabled = contactPreferences.any { it.enabled == true }
            val userData = UserData(
               marketing = anyEnabled,
               newsletter = anyEnabled,
               inAppMessages = anyEnabled,
               preferences = contactPreferences
            )
            val userManager = presenter.userManager as UserManager
            // The update call is deferred until subscription and then wrapped by withSessionRetry
            // with the same user manager.
            val deferredUpdate = DeferredSource(1, UserDataCallable(userManager, 0, userData))
            val updateWithRetry = withSessionRetry(deferredUpdate, userManager)
            // loginEvents must already hold a user; otherwise the !! throws at click time, before
            // any save is subscribed.
            val currentUser = userManager.loginEvents.value!!
            val updateOrCurrent = io.reactivex.rxjava3.internal.operators.single.q_2(
               updateWithRetry,
               null,
               currentUser,
               1
            )
            // UserDataFunction receives the same userData that was sent, and the next two steps
            // work on the same user manager instance.
            val mapped = io.reactivex.rxjava3.internal.operators.single.i_2(
               updateOrCurrent,
               UserDataFunction(27, userData),
               1
            )
            val flatMapped = io.reactivex.rxjava3.internal.operators.single.i_2(
               mapped,
               UserManagerFunction(userManager, 11),
               0
            )
            val saved = io.reactivex.rxjava3.internal.operators.single.g_2(
               flatMapped,
               UserManagerConsumer(userManager, 12),
               2
            )
            // Results from this point on are delivered on the main thread, where the progress and
            // error steps touch the view.
            val observed = saved.observeOn(MainThreadScheduler.get())

            // Shows progress while saving and reports errors on the view
            val screenView = presenter.view
            val withProgress = io.reactivex.rxjava3.internal.operators.single.g_2(
               observed,
               ShowProgressConsumer(screenView, 1),
               1
            )
            val withHideProgress = io.reactivex.rxjava3.internal.operators.single.g_2(
               withProgress,
               HideProgressAction(screenView, 1),
               2
            )
            val withErrorMessage = io.reactivex.rxjava3.internal.operators.single.g_2(
               withHideProgress,
               ErrorMessageConsumer(screenView, 2),
               0
            )
            // Success goes to the presenter's success consumer and errors to its error consumer.
            // The observer is added to the presenter's disposables right after subscribing.
            val observer = v0_2(PrivacySettingsSuccessConsumer(presenter, 2), 4, PrivacySettingsErrorConsumer(presenter))
            withErrorMessage.subscribe(observer)
            presenter.disposables.addDisposable(observer)
         }
         12 -> {
            target as MultiTypeViewHolder
            throw NullPointerException()
         }
         13 -> (target as TransferInfoDialog).close()
         14 -> (target as ActionItemUiState).clickListener.invoke()
         15 -> (target as ActionItemUiState).clickListener.invoke()
         16 -> (target as ActionItemUiState).clickListener.invoke()
         17 -> (target as PaymentInfoDialog).close()
         18 -> {
            // With no attached EditText the click does nothing. Otherwise the text is cleared and
            // the icon refreshed so it matches the now-empty field.
            val clearToggle = target as ClearTextToggle
            val editText = clearToggle.editText
            if (editText != null) {
               editText.text?.clear()
               clearToggle.refreshIconState()
            }
         }
         19 -> (target as DropdownToggle).toggleDropdown()
         20 -> {
            val passwordToggle = target as PasswordVisibilityToggle
            val editText = passwordToggle.editText
            if (editText != null) {
               // The cursor position is read before the transformation changes and restored
               // afterwards. A negative value, as when there is no selection, is not restored.
               val selectionEnd = editText.selectionEnd
               val currentEditText = passwordToggle.editText
               // A password transformation means the text is hidden, so removing it shows the
               // text. Any other state, including no transformation, hides the text again.
               if (currentEditText != null && currentEditText.transformationMethod is PasswordTransformationMethod) {
                  passwordToggle.editText.transformationMethod = null
               } else {
                  passwordToggle.editText.transformationMethod = PasswordTransformationMethod.getInstance()
               }
               if (selectionEnd >= 0) {
                  passwordToggle.editText.setSelection(selectionEnd)
               }
               // The icon is refreshed last so it reflects the transformation just applied.
               passwordToggle.refreshIconState()
            }
         }
         // The menu's view model must be MenuViewModelImpl, or the cast throws before the CLOSE
         // action is sent.
         21 -> ((target as MenuFragment).viewModel as MenuViewModelImpl).onAction(MenuAction.CLOSE)
         22 -> {
            // The presenter must be a FenretiaAccountPresenter, and its view must be the same
            // LorraRioFragment type.
            val presenter = (target as LorraRioFragment).presenter as FenretiaAccountPresenter
            val screenView = presenter.view as LorraRioFragment
            // The picker opens preselected with the pending item's code. If the subject is empty
            // or its result is a failure, null is passed; a value of any other type makes the cast
            // throw.
            val prefixCode = (presenter.pendingSubject.value?.getOrNull() as ItemPickerItemUiState?)?.code
            screenView.navigateTo(UserDialogScreenType.ITEM_PICKER_DIALOG, ItemPickerArgsData(prefixCode, null, ItemPickerType.PHONE_PREFIX))
         }
         // No action for static items
         23 -> target as MultiTypeViewHolder
         // The transfer screen closes through its view model, which must be TransferViewModelImpl.
         24 -> ((target as TransferFragment).viewModel as TransferViewModelImpl).onAction(TransferCloseClicked)
         // Unchecked cast: buttonClickListener must be a no-argument function, or the cast fails here.
         25 -> ((target as BonusAdapterViewHolder).buttonClickListener as () -> Unit).invoke()
         26 -> {
            // Onboarding closes through its view model, which must be OnboardingViewModelImpl.
            val viewModel = (target as OnboardingFragment).viewModel
            (viewModel as OnboardingViewModelImpl).onAction(OnboardingAction.CLOSE)
         }
         27 -> {
            val presenter = (target as RgLimitsConsentFragment).presenter
            val userManager = presenter.userManager as UserManager
            // The same setting value "checked" is sent to the account service and applied to the
            // locally updated user.
            val setting = UserSetting("checked")
            val deferredUser = DeferredSource(1, UserSettingsCallable(userManager))
            val settingsService = userManager.accountManager
            val saveSettingCall = s0_2(2, com.airbnb.lottie.d_2(settingsService, 8, setting))
            val deferredSave = DeferredSource(6, saveSettingCall)
            val userThenSave = io.reactivex.rxjava3.internal.operators.single.k_2(deferredUser, 1, deferredSave)
            // The updated user is built immediately on click, before anything is subscribed. The
            // !! throws if updateUser returns null.
            val updatedUser = userManager.loginEvents.updateUser(userSetting = setting)!!
            val publishUser = P_2(J_2.G(updatedUser))
            val saveAndPublish = io.reactivex.rxjava3.internal.operators.single.k_2(userThenSave, 1, publishUser)
            // The combined chain goes through withSessionRetry and reports on the main thread.
            // RgLimitsConsentConsumer handles success, and PresenterAction index 14 on the view is
            // the other handler.
            val completable = withSessionRetry(saveAndPublish, userManager).observeOn(MainThreadScheduler.get())
            val screenView = presenter.view
            val observer = v0_2(RgLimitsConsentConsumer(presenter), 3, PresenterAction(14, screenView))
            completable.subscribe(observer)
            presenter.disposables.addDisposable(observer)
         }
         // Opens the contact dialog from the ForgotPasswordFragment itself, with no arguments.
         28 -> (target as ForgotPasswordFragment).navigateTo(UserDialogScreenType.CONTACT_DIALOG)
         else -> {
            (target as com.google.android.material.datepicker.k_2).y()
            throw NullPointerException()
         }
      }
   }
}
