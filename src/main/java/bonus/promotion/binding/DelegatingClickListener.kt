/*
 * Routes a click to one of many screen-specific handlers, chosen by the integer kind given at
 * construction. Each branch casts owner and payload to the types that kind expects. It then does
 * one of four things: calls a listener held by the owner, logs an analytics event and navigates,
 * starts a request, or passes the values to a member of a fragment class. Owner, kind and payload
 * are fixed per instance, so one instance serves one view's click. A kind paired with the wrong
 * owner or payload types fails with a ClassCastException only when the click happens, and any kind
 * outside 0 to 24 falls to the theme-chooser branch.
 */
package bonus.promotion.binding

import android.graphics.Point
import android.view.View
import app.mappers.BaseBindingFragment
import app.obnetia.map.ObnetiaMapFragment
import app.obnetia.ObnetiaMarker
import app.biometric.prompt.BiometricAction
import app.biometric.prompt.BiometricDialogFragment
import app.biometric.prompt.BiometricContract as BiometricPromptPresenter
import biometricui.BiometricButtons
import bonus.ui.BonusAdapterViewHolder
import bonus.ui.BonusItemViewHolder2 as PromotionItemViewHolder
import callbacks.PresenterCallback
import com.sdk.getidlib.databinding.FragmentLivenessBinding
import com.sdk.getidlib.databinding.FragmentPhotoDocumentBinding
import com.sdk.getidlib.databinding.FragmentVideoRecordReviewBinding
import com.sdk.getidlib.databinding.FragmentWelcomeBinding
import com.sdk.getidlib.databinding.LayoutLivenessCheckStatusDialogBinding
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract
import com.sdk.getidlib.ui.features.liveness.LivenessFragment
import com.sdk.getidlib.ui.features.photo_document.ImageType
import com.sdk.getidlib.ui.features.photo_document.LibraryDocumentFragment
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentFragment
import com.sdk.getidlib.ui.features.video_recording.VideoRecordingPreviewFragment
import com.sdk.getidlib.ui.features.welcome.WelcomeFragment
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.theme.ThemeChooserType
import com.norrivia.menu.settings.navigation.SettingsScreenType
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.money.transactions.cancel.model.TransactionCancelDialogArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import com.norrivia.user.feature.peltetro.menu.models.PelteTroMenuType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import promotion.common.FooterUiState
import forgotpassword.ForgotPasswordFragment
import forgotpassword.ForgotPasswordCallbacks as ForgotPasswordResultHandler
import ha.FreeToPlayFragment
import app.freetoplay.FreeToPlayGameFragment
import app.freetoplay2.FreeToPlayUiState
import freetoplay2.FreeToPlayGameUiState
import functions.QuadFunction
import help.ui.HelpAdapter
import menu.help2.HelpItemUiState
import bonus.holders.MultiTypeViewHolder
import home.HomeQuickLinkUiState
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import app.progress.ItemPickerPresenter
import app.progress.ItemPickerService
import java.io.InvalidObjectException
import app.ui.binding2.FragmentForgotPasswordBinding as ForgotPasswordBinding
import app.navigation4.NavigationHandler as ScreenNavigator
import promotion.available.AvailableWelcomeOfferFooterUiState
import promotion.available.StaticPromotionUiState
import peltetro.PelteTroMenuFragment
import peltetro.PelteTroView
import peltetro.item.PelteTroMenuItemView as PelteTroMenuHolder
import rgmenumodel.PelteTroMenuItemState
import app.rxutil.DisposableUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import app.menu.ui.SelectorViewHolder
import app.settings.ui.SettingsCommonItemUiState
import menu.MenuPresenter as SettingsMenuPresenter
import app.menu.settings.model.ActionUiState
import app.selection.SingleSelectionItemUiState
import app.theme4.ThemeChooserFragment
import themechooser.ThemeChooserNavigator
import app.theme4.ThemeChooserViewModel
import app.theme4.ThemeClicked
import transactionmodel.TransactionCancelState
import app.account.TransactionItemViewHolder
import app.consent.UserRepository
import app.userinbox.UserInboxViewModel
import app.payments.SecurityCalls
import app.payments.UserApiService

/**
 * Shared click listener for many screens; [kind] selects which handler runs,
 * [owner] is the object that owns the click and [payload] the clicked item's data.
 */
class DelegatingClickListener(
    val owner: Any,
    val kind: Int,
    val payload: Any,
) : View.OnClickListener {

    /**
     * The generic type arguments in the function-type casts (kinds 0, 11 and 12) cannot be checked
     * at runtime. Only the raw function interface is verified by the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        val payload = payload
        val owner = owner
        // Dispatch depends on kind alone. The clicked view is read only by kinds 4 to 10, kind 19
        // and the final branch.
        when (kind) {
            // Kind 0: the expand/collapse toggle of a welcome-offer footer.
            0 -> {
                val holder = owner as BonusAdapterViewHolder
                val clickListener = holder.detailsClickListener as Function2<Any?, Any?, Any?>
                val item = payload as AvailableWelcomeOfferFooterUiState
                // The flag is inverted so the listener receives the requested state. For example,
                // a collapsed item (isExpanded false) sends (id, true).
                clickListener.invoke(
                    item.id,
                    !item.isExpanded
                )
            }
            // Kind 1 uses the same holder type as kind 17 but passes only the promotion's
            // clickArgsData, not the whole state.
            1 -> {
                val holder = owner as PromotionItemViewHolder
                val item = payload as StaticPromotionUiState
                holder.clickListener.invoke(item.clickArgsData)
            }
            2 -> {
                val holder = owner as PelteTroMenuHolder
                val presenter = holder.presenter
                // The one selection value drives both the analytics label and the navigation
                // target below.
                val selection = (payload as PelteTroMenuItemState).type
                val analyticsLogger = presenter.analyticsEventLogger
                // This when is an expression over an enum, so it must cover every
                // PelteTroMenuType. A new menu type needs a label here before the code compiles.
                val eventAction = when (selection) {
                    PelteTroMenuType.DEPOSIT -> "Deposit"
                    PelteTroMenuType.LOSS -> "Loss"
                    PelteTroMenuType.SESSION -> "Session"
                    PelteTroMenuType.WAGERING -> "Wagering"
                    PelteTroMenuType.TIME_OUT -> "TimeOut"
                    PelteTroMenuType.SELF_EXCLUSION,
                    PelteTroMenuType.SELF_EXCLUSION_AS_TIME_OUT -> "SelfExclude"
                    PelteTroMenuType.ACCOUNT_CLOSURE -> "AccountClosure"
                }
                // The event is logged before any navigation, with "RG_Item_Open" as both the
                // parameter key and the event name. For example, WAGERING sends the pair
                // ("RG_Item_Open", "Wagering").
                analyticsLogger.trackEvent(
                    analyticsLogger.buildParams(Pair("RG_Item_Open", eventAction)),
                    "RG_Item_Open"
                )
                // The four limit types open the limit-list screen and the four exclusion types
                // open the exclusion screen.
                when (selection) {
                    PelteTroMenuType.DEPOSIT,
                    PelteTroMenuType.LOSS,
                    PelteTroMenuType.SESSION,
                    PelteTroMenuType.WAGERING -> {
                        // The presenter's view must be both a PelteTroView and a
                        // PelteTroMenuFragment, or one of the two casts throws.
                        val view = presenter.view() as PelteTroView
                        val limitViewModelType = when (selection) {
                            PelteTroMenuType.DEPOSIT -> LimitViewModelType.DEPOSIT
                            PelteTroMenuType.LOSS -> LimitViewModelType.LOSS
                            PelteTroMenuType.SESSION -> LimitViewModelType.SESSION
                            PelteTroMenuType.WAGERING -> LimitViewModelType.WAGERING
                            else -> error("$selection is not a limit type!")
                        }
                        // For example, DEPOSIT becomes
                        // LimitListArgsData(LimitViewModelType.DEPOSIT) on the
                        // RESPONSIBLE_GAMBLING_LIMIT_LIST screen.
                        val limitListArgsData = LimitListArgsData(limitViewModelType)
                        (view as PelteTroMenuFragment).navigate(
                            UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_LIST,
                            limitListArgsData
                        )
                    }
                    PelteTroMenuType.TIME_OUT,
                    PelteTroMenuType.SELF_EXCLUSION,
                    PelteTroMenuType.SELF_EXCLUSION_AS_TIME_OUT,
                    PelteTroMenuType.ACCOUNT_CLOSURE -> {
                        val view = presenter.view() as PelteTroView
                        val exclusionType = when (selection) {
                            PelteTroMenuType.TIME_OUT -> ExclusionType.TIME_OUT
                            PelteTroMenuType.SELF_EXCLUSION -> ExclusionType.SELF_EXCLUSION
                            // SELF_EXCLUSION_AS_TIME_OUT shares the "SelfExclude" analytics label
                            // with SELF_EXCLUSION, but it keeps its own ExclusionType for the
                            // screen.
                            PelteTroMenuType.SELF_EXCLUSION_AS_TIME_OUT -> ExclusionType.SELF_EXCLUSION_AS_TIME_OUT
                            PelteTroMenuType.ACCOUNT_CLOSURE -> ExclusionType.ACCOUNT_CLOSURE
                            else -> error("$selection is not an exclusion type!")
                        }
                        val exclusionArgsData = ExclusionArgsData(exclusionType)
                        (view as PelteTroMenuFragment).navigate(
                            UserScreenType.RESPONSIBLE_GAMBLING_EXCLUSION,
                            exclusionArgsData
                        )
                    }
                }
            }
            // Kind 3: the payload is the form binding, so the email is read from the input field
            // at click time, with no trimming or checking in this branch.
            3 -> {
                val fragment = owner as ForgotPasswordFragment
                val presenter = fragment.presenter
                val formViewBinding = payload as ForgotPasswordBinding
                val email = formViewBinding.input.inputEditText.text.toString()
                val analyticsLogger = presenter.analyticsEventLogger
                // The event is tracked, then the view is switched into its loading state before
                // the request is built. Nothing in this branch clears that state again.
                analyticsLogger.trackEvent(null, "Login_ResetPassword")
                (presenter.view() as ForgotPasswordFragment).setLoading(true)
                val userManager = presenter.userManager as UserRepository
                val userRestManager = userManager.userRestManager
                val firstUser = userRestManager.getApi()
                // The request is built from the rest manager, the typed email and the literal 2.
                val forgetPassword = SecurityCalls(
                    userRestManager,
                    email,
                    2
                )
                val forgetPasswordSingle = i_2(
                    firstUser,
                    forgetPassword,
                    0
                )
                // observeOn(mainThread) makes the completion and error callbacks run on the
                // Android main thread, where the view may be updated.
                val forgetPasswordCompletable = UserApiService.completeResponse(forgetPasswordSingle)
                    .observeOn(UiSchedulers.mainThread())
                // The error callback and the result handler both wrap the same presenter.
                val errorCallback = PresenterCallback(15, presenter)
                val resultHandler = ForgotPasswordResultHandler(presenter)
                val observer = v0_2(resultHandler, 3, errorCallback)
                // Subscribing starts the request, and only afterwards is the observer added to
                // presenter.disposables.
                forgetPasswordCompletable.subscribe(observer)
                DisposableUtils.addTo(presenter.disposables, observer)
            }
            // Kinds 4 to 10 pass owner, payload and the view straight to members of the fragment
            // classes. The roles change per kind: kind 7 takes the fragment as owner and the
            // binding as payload, while kind 8 takes the binding as owner and the fragment as
            // payload.
            4 -> {
                LivenessFragment.F(owner as FragmentLivenessBinding, payload as LivenessFragment, view)
            }
            5 -> {
                LivenessFragment.D(owner as LayoutLivenessCheckStatusDialogBinding, payload as Function0<Unit>, view)
            }
            6 -> {
                LibraryDocumentFragment.A(owner as LibraryDocumentFragment, payload as ImageType, view)
            }
            7 -> {
                PhotoDocumentFragment.E(owner as PhotoDocumentFragment, payload as FragmentPhotoDocumentBinding, view)
            }
            8 -> {
                VideoRecordingPreviewFragment.y(
                    owner as FragmentVideoRecordReviewBinding,
                    payload as VideoRecordingPreviewFragment,
                    view
                )
            }
            9 -> {
                VideoRecordingPreviewFragment.D(
                    owner as VideoRecordingPreviewFragment,
                    payload as VideoRecordingPreviewContract.Presenter,
                    view
                )
            }
            10 -> {
                WelcomeFragment.x(owner as WelcomeFragment, payload as FragmentWelcomeBinding, view)
            }
            11 -> {
                val holder = owner as BonusAdapterViewHolder
                // As with kind 0, the expansion flag is inverted before the call, so the listener
                // receives the requested new state.
                val clickListener = holder.detailsClickListener as QuadFunction<Any?, Any?, Any?, Any?, Any?>
                val item = payload as FooterUiState
                // Four values are sent in this order: promotion number, inverted state, login
                // session id, then item id.
                clickListener.invoke(
                    item.promotionNumber,
                    !item.state,
                    item.loginSessionId,
                    item.id
                )
            }
            // Kind 12: the owner itself is the listener and receives only the selected item's id.
            12 -> {
                val id = (payload as SingleSelectionItemUiState).id
                val listener = owner as Function1<String, Unit>
                listener(id)
            }
            // Kind 13: the marker is not handled at once. A task built from the fragment and the
            // marker is posted on the fragment's view with a 300 ms delay.
            13 -> {
                val holder = owner as MultiTypeViewHolder
                val fragment = holder.listener as ObnetiaMapFragment
                val marker = payload as ObnetiaMarker
                val fragmentView = fragment.view
                // If the fragment has no view at click time, nothing is posted and the click is
                // dropped.
                fragmentView?.postDelayed(com.google.common.util.concurrent.d_2(fragment, 29, marker), 300)
            }
            14 -> {
                val holder = owner as MultiTypeViewHolder
                // The holder's listener must be the settings menu presenter, and its view must be
                // a ScreenNavigator.
                val presenter = holder.listener as SettingsMenuPresenter
                val screen = (payload as ActionUiState).type
                val analyticsLogger = presenter.analyticsEventLogger
                val notificationsScreen = SettingsScreenType.NOTIFICATIONS
                // Only notifications, league display, jalvedor and statistics send an analytics
                // event. Every other screen navigates without tracking.
                if (screen == notificationsScreen) {
                    analyticsLogger.trackEvent(null, "Settings_Notifications")
                } else {
                    val leagueDisplayScreen = SettingsScreenType.LEAGUE_DISPLAY
                    if (screen == leagueDisplayScreen) {
                        analyticsLogger.trackEvent(null, "Settings_League_Display")
                    } else {
                        val jalvedorScreen = SettingsScreenType.JALVEDOR
                        if (screen == jalvedorScreen) {
                            analyticsLogger.trackEvent(null, "Settings_Jalvedor")
                        } else {
                            val statisticsScreen = SettingsScreenType.STATISTICS
                            if (screen == statisticsScreen) {
                                analyticsLogger.trackEvent(null, "Settings_Usage_Stats")
                            }
                        }
                    }
                }
                // Navigation runs for every settings screen type, after any tracking above.
                val navigator = presenter.view() as ScreenNavigator
                navigator.navigate(screen)
            }
            // Kinds 15 and 23 follow the same pattern: they open the game's terms URL in the
            // browser screen, each with its own fragment and state type.
            15 -> {
                val fragment = owner as FreeToPlayFragment
                val termsUrl = (payload as FreeToPlayGameUiState).termsUrl
                fragment.navigate(
                    CoreUiScreenType.BROWSER,
                    BrowserFragmentArgsData(termsUrl)
                )
            }
            16 -> {
                val holder = owner as TransactionItemViewHolder
                val fragment = holder.actionListener
                val transactionId = (payload as TransactionCancelState).transactionId
                // A null transactionId leaves the click with no effect, so no cancel dialog opens.
                if (transactionId != null) {
                    fragment.navigate(
                        UserDialogScreenType.TRANSACTION_CANCEL_DIALOG,
                        TransactionCancelDialogArgsData(transactionId)
                    )
                }
            }
            17 -> {
                val holder = owner as PromotionItemViewHolder
                holder.clickListener.invoke(payload as HomeQuickLinkUiState)
            }
            // Kind 18: the payload already holds the browser arguments, so they are passed through
            // unchanged.
            18 -> {
                val holder = owner as MultiTypeViewHolder
                val viewModel = holder.listener as UserInboxViewModel
                val argsData = payload as BrowserFragmentArgsData
                (viewModel.view() as ScreenNavigator).navigate(CoreUiScreenType.BROWSER, argsData)
            }
            19 -> {
                val fragment = owner as BiometricDialogFragment
                val presenter = fragment.contentPresenter as BiometricPromptPresenter
                val buttons = payload as BiometricButtons
                // Buttons are matched by identity (===). The positive button is checked first, and
                // a view that is neither button throws InvalidObjectException. The listener must
                // therefore be set only on those two buttons.
                val action = when {
                    view === buttons.positiveButton -> BiometricAction.CONFIRM
                    view !== buttons.negativeButton -> throw InvalidObjectException("No action defined for $view")
                    else -> BiometricAction.CANCEL
                }
                presenter.handleAction(action)
            }
            // Kinds 20 and 21 both navigate to the item's section. Kind 20 passes the item's
            // browser arguments and kind 21 passes null.
            20 -> {
                val holder = owner as HelpAdapter
                val fragment = holder.actionListener
                val item = payload as HelpItemUiState
                fragment.navigate(
                    item.sectionType,
                    item.browserArgsData
                )
            }
            21 -> {
                val holder = owner as HelpAdapter
                val fragment = holder.actionListener
                val sectionType = (payload as HelpItemUiState).sectionType
                fragment.navigate(sectionType, null)
            }
            22 -> {
                val holder = owner as SelectorViewHolder
                val listener = holder.actionListener
                // With no action listener set, the click does nothing.
                listener?.onResult((payload as SettingsCommonItemUiState).data)
            }
            23 -> {
                val fragment = owner as FreeToPlayGameFragment
                val termsUrl = (payload as FreeToPlayUiState).termsUrl
                fragment.navigate(
                    CoreUiScreenType.BROWSER,
                    BrowserFragmentArgsData(termsUrl)
                )
            }
            24 -> {
                val holder = owner as MultiTypeViewHolder
                val presenter = holder.listener as ItemPickerPresenter
                val item = payload as ItemPickerItemUiState
                // The item is emitted on the shared selectedItemSubject before the picker
                // navigates back, so subscribers receive the choice before the screen closes.
                ItemPickerService.selectedItemSubject.onNext(item)
                (presenter.view() as BaseBindingFragment<*, *>).navigateBack()
            }
            else -> {
                // Reached for every kind not listed above, including negative values.
                val fragment = owner as ThemeChooserFragment
                val presenter = fragment.presenter as ThemeChooserNavigator
                // The click point is the centre of the view in screen coordinates. For example, a
                // 200 by 80 view at (100, 400) gives the point (200, 440).
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val clickPoint = Point(
                    location[0] + view.width / 2,
                    location[1] + view.height / 2
                )
                // The chosen theme and the click point go to the view model together as one
                // ThemeClicked action.
                val selectedTheme = payload as ThemeChooserType
                (presenter as ThemeChooserViewModel).handleAction(ThemeClicked(selectedTheme, clickPoint))
            }
        }
    }
}
