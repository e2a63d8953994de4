/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance holds
 * a target, an integer kind and a payload, and onClick casts target and payload to the types that
 * kind expects before running that branch's action. Short branches pass a payload field to a
 * callback held by a view holder. Longer ones drive presenters and view models: they check loading
 * flags, build RxJava chains, subscribe an observer and add it to the presenter's disposables,
 * update state, log analytics and navigate. The creator must pair each kind with matching target
 * and payload types, or the cast throws ClassCastException on click, and any kind outside 0 to 28
 * takes the else branch.
 */
package app.clicklisteners

import app.user.nav.AccountFragment
import accountrow.AccountRowItemUiState
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.integration.AppInfoProvider
import promotion.available.AvailablePromotionHeaderUiState
import promotion.available.AvailableWelcomeOfferPromotionBonusUsageUiState
import bonus.ui.BonusAdapterViewHolder
import bonus.ui.BonusAdditionalInfoDescriptionUiState
import bonus.ui.BonusFooterUiState
import bonus.ui.BonusItemViewHolder
import bonus.ui.BonusRestrictionDelegate
import bonus.ui.BonusStateFooterUiState
import bonus.ui.BonusItemViewHolder2
import bonus.ui.ProgressUiState
import bonus.history.ui.BonusTermsAndConditionsUiState
import app.bottomsheet.BottomSheetItemsFragment
import app.changepassword.ChangePasswordFragment
import app.changepassword.ChangePasswordViewModel
import app.changepassword.PasswordValidationHandler
import clipboard.ClipboardUtils
import com.launchdarkly.sdk.android.J_2
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import com.norrivia.menu.settings.usagestatistics.models.SettingsUsageStatisticsState
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageType
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.feature.oldraf.model.ReferAFriendDialogArgsData
import com.norrivia.user.feature.remotemessages.model.RemoteMessageButtonUiState
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionBottomSheetRowItem
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixDialogArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import completables.DelayCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.core.Completable
import dialog.DialogUiState
import app.navigation4.NavigationHandler
import app.rxutil.DisposableUtils
import exclusion.ExclusionBottomSheetEvents
import app.exclusion.ExclusionBottomSheetFragment
import app.ui.binding2.ConstraintSubmitBinding as SubmitButtonBinding
import app.navigation4.FragmentCallbacks
import fragmentextensions.FragmentExtensions
import app.compose.MultiTypeHandler
import io.reactivex.rxjava3.internal.operators.observable.z_2
import app.background.BackgroundSchedulers
import java.time.Instant
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.text.y_2
import registration.kyc2.ActionRunnable
import app.dalvanix.DalvaNixAction
import app.dalvanix.DalvaNixHandler
import app.dalvanix.DalvaNixFragment
import app.dalvanix.DalvaNixPresenter
import limitlist.LimitListErrorConsumer
import user.limits.LimitListViewModel
import app.account.limits.LimitListItemHolder
import app.limitstates.LimitItemUiState
import limitmodels.LimitListPeriodGroupUiState as LimitTimeUiState
import listitems.ClickableListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import databinding.FragmentSettingsStatisticsUsageBinding
import app.money.transfer.BaseMoneyTransferView
import money.transfer.MoneyTransferFragment
import app.money2.MoneyTransferResultDialogFragment
import feature.moneytransfer.result.MoneyTransferResultDialogUiState
import app.ui3.UiHelpers
import fenretia.view.FenretiaWithdrawFragment
import fenretia.view.FenretiaWithdrawPresenter
import app.lorrario.ui.LorraRioErrorConsumer
import app.lorrario.ui.LorraRioFragment
import app.lorrario.ui.FenretiaAccountPresenter
import app.lorrario.ui.PhoneNumberValidationMapper
import phoneupdate.PhoneUpdateFunction
import popups.PopupCallbacks
import bonus.holders.MultiTypeViewHolder
import promotion.restriction.ActivePromotionMultiConditionProgressUiState
import promotion.restriction.SingleLineRestrictionsUiState
import app.remotemessages.MessageActionRunnable
import remotemessages.TaggedAction
import remotemessages.RemoteMessagesDialogFragment
import remotemessages.RemoteMessagesPresenter
import sessionrx.withCompletableSessionHandling
import sessionrx.withSessionHandling
import app.menu.ui.SelectorViewHolder
import app.snackbar3.SnackbarInfo
import statereducers.TaggedStateReducer
import com.norrivia.user.feature_account.databinding.FragmentChangePasswordBinding
import app.ui.binding2.FragmentLorraRioBinding
import userbinding.InputRowBinding
import app.ui.binding2.FragmentDalvaNixBinding
import app.ui.binding2.MoneyTransferExpandableBinding as MoneyTransferChipBinding
import com.norrivia.user.feature_account.databinding.FragmentBrileVioBinding as PaysafeWithdrawBinding
import userdata.UserActionSupplier
import app.consent.UserRepository
import app.consent.UserRequestSupplier
import app.consent.UserManager
import app.ui.handlers.ErrorResetConsumer
import app.ui.handlers.StartConsumer
import app.ui.handlers.ViewCompletion
import app.common.util.CommonUtils
import app.common.util.toLimitStatus
import app.common.util.toLimitTime
import app.common.util.toLimitType
import app.brivomex.WelmeRixUsageItemUiState
import withdrawcallbacks.WithdrawResultConsumer

/**
 * Holds the three values a click needs, and nothing changes them after construction. The same
 * listener object can be attached to a view and clicked many times, and every click repeats the
 * same branch with the same target and payload.
 */
class DispatchingClickListener(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * The clicked view v is never read; every branch works only from target and payload, so one
     * listener behaves the same whichever view it is set on.
     */
    override fun onClick(v: View) {
        // The when has an else branch, so an unknown kind does not fall through silently; it is
        // handled as the welcome-offer case and casts accordingly.
        when (kind) {
            // Usage-statistics row: the whole row toggles the switch, then the preference and
            // screen state follow the switch's new value.
            0 -> {
                val binding = target as FragmentSettingsStatisticsUsageBinding
                val statisticsSwitch = binding.settingSwitch
                // The switch is flipped here by hand, so the read of isChecked that follows
                // returns the new value; for example, a switch that was off reads true from this
                // point on.
                statisticsSwitch.isChecked = !statisticsSwitch.isChecked
                val fragment = payload as SettingsUsageStatisticsFragment
                val viewModel = fragment.getPresenter() as SettingsUsageStatisticsViewModel
                val checked = binding.settingSwitch.isChecked
                // Writes happen only when the stored state disagrees with the switch, so a click
                // that leaves them matching touches neither the analytics preference nor the
                // state; for example, with isEnabled false and the switch now on, the preference
                // is set to true and the state is copied with isEnabled = true.
                if (viewModel.stateSource.value.currentState().isEnabled != checked) {
                    val ai = viewModel.analyticsProvider as AppInfoProvider
                    ai.analyticsPreferenceManager.updateStatisticsEnabled(checked)
                    viewModel.stateSource.value.updateState { currentState: SettingsUsageStatisticsState ->
                        currentState.copy(isEnabled = checked)
                    }
                }
            }
            // Kinds 1, 3, 6, 24 and 25 all hand one field of the payload to the same view-holder
            // clickListener: a FAQ URL, a table id, a terms URL or a restriction table id.
            1 -> {
                (target as BonusItemViewHolder2)
                    .clickListener.invoke((payload as BonusAdditionalInfoDescriptionUiState).faqUrl)
            }
            // Casting to a function type checks only its arity at runtime, because of erasure, so
            // a handler that expects another parameter type fails inside the callback rather than
            // at this cast.
            2 -> {
                ((target as BonusAdapterViewHolder).buttonClickListener as (Any?) -> Any?)
                    .invoke((payload as BonusFooterUiState).tableId)
            }
            3 -> {
                (target as BonusItemViewHolder2)
                    .clickListener.invoke((payload as ProgressUiState).tableId)
            }
            // The whole DialogUiState is passed on, so the info-icon handler receives both the
            // dialog's content and its type in one object.
            4 -> {
                (target as BonusRestrictionDelegate).onInfoIconClickListener.invoke(payload as DialogUiState)
            }
            5 -> {
                // Kind 5 casts onClick to a one-argument function, whereas kind 13 casts the same
                // property to a two-argument one; the holder must carry a lambda of the matching
                // arity for each kind.
                val itemClickAction = (target as BonusItemViewHolder).onClick as (Any?) -> Any?
                val footer = payload as BonusStateFooterUiState
                // The footer holder's handler takes the footer state (HistoryBonusesAdapter's
                // detailsClickListener), and it asks for the opposite of `isTableExpanded`.
                itemClickAction.invoke(footer)
            }
            6 -> {
                (target as BonusItemViewHolder2)
                    .clickListener.invoke((payload as BonusTermsAndConditionsUiState).termsAndConditionsUrl)
            }
            // Remote-message button: in order, it runs the button's action, schedules a follow-up
            // for some popup types, removes the message from three caches, logs analytics,
            // dismisses the dialog and finally navigates.
            7 -> {
                val presenter = (target as RemoteMessagesDialogFragment).getPresenter() as RemoteMessagesPresenter
                val btn = payload as RemoteMessageButtonUiState
                // The message id comes from the dialog's args tag, not from the button, so every
                // button in one dialog removes the same message by the id fallback.
                val messageId = presenter.argsData.uiState.tag
                val linkHandled = btn.actionId
                val manager = presenter.userMessagesInteractor

                // popupType stays null when no current message has this id; null is not in the
                // list checked further down, so no follow-up is scheduled.
                val popupType = manager.currentMessages()
                    .firstOrNull { it.id == messageId }?.type
                // hasAction gates both the action request and the action-based match in each cache
                // lookup below.
                val hasAction = !y_2.G(linkHandled)
                // A button that is not the accept (or opt-in) button dismisses the message.
                val isDismiss = !btn.isAccept

                if (hasAction) {
                    val userRepository = manager.userManager as UserRepository
                    // Completable.defer builds the request only on subscription, so
                    // UserActionSupplier runs when the chain is subscribed rather than while this
                    // line executes.
                    val actionCompletable = Completable.defer { UserActionSupplier(userRepository, linkHandled, 0).get() as Completable }
                    // doOnComplete runs MessageActionRunnable only after the action completes; a
                    // failed action never reaches it.
                    val completable = actionCompletable.withCompletableSessionHandling(userRepository)
                        .doOnComplete(MessageActionRunnable(isDismiss, manager, popupType))
                    J_2.q(completable)
                }

                // A follow-up is scheduled only for an accept button on a TERMS_UPDATE or
                // REALITY_CHECK message; a dismiss button on the same message, or an accept on any
                // other type, skips it.
                if (popupType in listOf(
                        RemoteMessageType.TERMS_UPDATE,
                        RemoteMessageType.REALITY_CHECK
                    ) && !isDismiss
                ) {
                    // The callback is nullable, so nothing is notified when it has not been set.
                    PopupCallbacks.onNewPopupDisplayed?.invoke()
                    val unit = TimeUnit.SECONDS
                    val scheduler = manager.component.computation
                    // These checks throw NullPointerException with the given message if either
                    // value is null, before the delay is built.
                    Objects.requireNonNull(unit, "unit is null")
                    Objects.requireNonNull(scheduler, "scheduler is null")
                    // TaggedAction(2, manager) is attached with doOnComplete, so it runs when the
                    // DelayCompletable, built from seconds and the manager's computation
                    // scheduler, completes.
                    val completable = DelayCompletable(unit, scheduler)
                        .doOnComplete(TaggedAction(2, manager))
                    J_2.q(completable)
                }

                // Each cache drops the message owning the clicked action, or else the message with this id.
                val homeSubject = manager.remoteMessagesSocket.messages
                // The subject's list is copied into a new LinkedList, so removing from the copy
                // leaves the published list untouched until onNext emits the copy; a null value
                // becomes an empty list.
                val homeCurrent = LinkedList(homeSubject.value ?: emptyList())
                // Only the first match is removed, so a second message with the same id or the
                // same action stays in the cache.
                val homeMessage = homeCurrent.firstOrNull { msg ->
                    !y_2.G(linkHandled) && msg.buttons?.any { it.actionType == linkHandled } == true
                } ?: homeCurrent.firstOrNull { msg -> msg.id == messageId }
                if (homeMessage != null) {
                    homeCurrent.remove(homeMessage)
                }
                // onNext is called even when nothing matched, so subscribers get an equal list
                // again.
                homeSubject.onNext(homeCurrent)

                // The SSE cache goes through the same copy, find and emit steps as the socket
                // cache above.
                val promoSubject = manager.remoteMessagesSseManager.messages
                val promoCurrent = LinkedList(promoSubject.value ?: emptyList())
                val promoMessage = promoCurrent.firstOrNull { msg ->
                    !y_2.G(linkHandled) && msg.buttons?.any { it.actionType == linkHandled } == true
                } ?: promoCurrent.firstOrNull { msg -> msg.id == messageId }
                if (promoMessage != null) {
                    promoCurrent.remove(promoMessage)
                }
                promoSubject.onNext(promoCurrent)

                // Unlike the two subject caches, this list is not copied here before remove, and
                // the same list object is then passed to manager.subject().onNext.
                val rmCurrent = manager.currentMessages()
                val rmMessage = rmCurrent.firstOrNull { dm ->
                    !y_2.G(linkHandled) && dm.buttons.any { it.actionType == linkHandled }
                } ?: rmCurrent.firstOrNull { dm -> dm.id == messageId }
                if (rmMessage != null) {
                    rmCurrent.remove(rmMessage)
                }
                manager.subject().onNext(rmCurrent)

                // Only buttons that carry analyticsData log a click; the event name comes from
                // click.event, and the timestamp is taken from the current epoch milliseconds.
                val click = btn.analyticsData
                if (click != null) {
                    val logger = presenter.analyticsEventLogger
                    logger.logEvent(
                        logger.buildParams(
                            "eventAction" to click.eventAction,
                            "eventLabel" to click.eventLabel,
                            "timestamp" to androidx.camera.core.c_2.r(Instant.now().toEpochMilli()),
                            "promoId" to click.promoId
                        ), click.event
                    )
                }

                // The flag is set before dismissFragment is called, so it already reads true while
                // the dismissal runs.
                val dialog = presenter.view() as RemoteMessagesDialogFragment
                dialog.dismissed = true
                FragmentExtensions.dismissFragment(dialog)

                // Navigation runs only when the button carries screenData, and it uses
                // presenter.view() after the dialog has been dismissed.
                val link = btn.screenData
                if (link != null) {
                    UiHelpers.navigate(presenter.view() as NavigationHandler, link.screenType, link.data, 4)
                }
            }
            8 -> {
                (target as BonusItemViewHolder2).clickListener.invoke(payload as ReferAFriendDialogArgsData)
            }
            // The item action runs before dismissal, and the sheet is dismissed even when no
            // action is set; dismissAllowingStateLoss also permits dismissal after the fragment's
            // state has been saved.
            9 -> {
                val frag = target as BottomSheetItemsFragment
                frag.action?.invoke(payload as BottomSheetDialogItem)
                frag.dismissAllowingStateLoss()
            }
            10 -> {
                // The input row's root is cast to ConstraintLayout and hidden, and the submit
                // button from the payload binding is shown in its place.
                val root = (target as InputRowBinding).rootLayout as ConstraintLayout
                CommonUtils.hide(root)
                val submitButton = (payload as SubmitButtonBinding).submitButton
                CommonUtils.show(submitButton)
            }
            11 -> {
                (target as BonusItemViewHolder2)
                    .clickListener.invoke(payload as ClickableListItem)
            }
            12 -> {
                // The sheet is dismissed first, and the chosen row is then published on the shared
                // ExclusionBottomSheetEvents subject, so subscribers receive it after the
                // dismissal has been requested.
                val frag = target as ExclusionBottomSheetFragment
                frag.dismissAllowingStateLoss()
                ExclusionBottomSheetEvents.rowClickSubject.onNext(payload as ExclusionBottomSheetRowItem)
            }
            13 -> {
                // The item's current isExpanded is passed unchanged; kind 28, by contrast, passes
                // the negated flag.
                val itemClickAction = (target as BonusItemViewHolder).onClick as (Any?, Any?) -> Any?
                val item = payload as WelmeRixUsageItemUiState
                itemClickAction.invoke(item, item.isExpanded)
            }
            14 -> {
                // The row's own navigation target and args are forwarded together with true to
                // handleNavigation on the account view model.
                val presenter = (target as AccountFragment).getViewModel()
                val uiState = payload as AccountRowItemUiState
                presenter.handleNavigation(
                    uiState.navigationScreenType,
                    uiState.navigationArgsData,
                    true
                )
            }
            15 -> {
                val fragment = target as MoneyTransferResultDialogFragment
                // The fragment's context is null once it is detached; the copy is then skipped,
                // but the snackbar is still requested.
                val context = fragment.context
                val ref = payload as MoneyTransferResultDialogUiState
                if (context != null) {
                    // A null transactionCode is copied as an empty string.
                    ClipboardUtils.copyToClipboard(context, ref.transactionCode ?: "")
                }
                fragment.showSnackbar(SnackbarInfo(0, ref.itemCopiedMessage, null, null))
            }
            // Limit-set button: it validates the entered amount and opens a confirmation dialog
            // whose texts depend on whether a matching limit already exists.
            16 -> {
                val frag = target as DalvaNixFragment
                val presenter = frag.getPresenter() as DalvaNixPresenter
                val amount = (payload as FragmentDalvaNixBinding).amountInput.value
                val limitsList = presenter.limitsSubject.value
                // Nothing happens until limits have loaded and while the presenter reports
                // loading.
                if (limitsList != null && !presenter.isLoading()) {
                    val currentLimits = presenter.limitsSubject.value
                    val mapper = presenter.mapper
                    val queryLimit = presenter.argsData
                    // Only a valid amount continues; an invalid one ends the click here, with the
                    // validation result used only for isValid.
                    if (mapper.validate(queryLimit, currentLimits, amount).isValid) {
                        (presenter.view() as DalvaNixFragment).hideKeyboard()
                        val view = presenter.view() as DalvaNixFragment
                        val timeType = queryLimit.timeType
                        val limitType = queryLimit.limitType

                        // Limits match on both type and period; for example, a weekly deposit
                        // limit does not count for a daily deposit query.
                        val matchingLimits = limitsList.filter {
                            it.type == limitType.toLimitType() &&
                                it.time == timeType.toLimitTime()
                        }
                        // An ACTIVE limit counts only with an amount above 0.0; for example, an
                        // active daily deposit limit of 0.0 with no pending one leaves
                        // isPopupUpdate false, so the set texts are used.
                        val activeLimit = matchingLimits
                            .firstOrNull { it.status == LimitStatusType.ACTIVE && it.amount > 0.0 }
                        val pendingLimit = matchingLimits
                            .firstOrNull { it.status == LimitStatusType.PENDING }

                        // An existing active or pending limit turns the dialog into an edit dialog.
                        val isPopupUpdate = !(activeLimit == null && pendingLimit == null)
                        val textFormatter = mapper.textFormatter

                        // Both title keys are formatted with the period and type labels, each
                        // lowercased with Locale.ROOT so the result does not vary with the device
                        // language.
                        val popupTitle = if (!isPopupUpdate) {
                            textFormatter.format(
                                "label_set_responsible_game_limit_popup_title",
                                mapper.periodLabel(timeType).lowercase(Locale.ROOT),
                                mapper.typeLabel(limitType).lowercase(Locale.ROOT)
                            )
                        } else {
                            textFormatter.format(
                                "label_edit_responsible_game_limit_popup_title",
                                mapper.periodLabel(timeType).lowercase(Locale.ROOT),
                                mapper.typeLabel(limitType).lowercase(Locale.ROOT)
                            )
                        }

                        // A new limit gets two paragraphs separated by a blank line, the set
                        // description with the lowercased option title followed by the increase
                        // description; an edit gets the increase description alone.
                        val qrStr: CharSequence = if (!isPopupUpdate) {
                            // The when has no else branch, so it must cover every
                            // LimitViewModelType value to compile.
                            val limitTitleKey = when (limitType) {
                                LimitViewModelType.SESSION -> "label_responsible_game_option_session_limits_title"
                                LimitViewModelType.DEPOSIT -> "label_responsible_game_option_deposit_limits_title"
                                LimitViewModelType.LOSS -> "label_responsible_game_option_loss_limits_title"
                                LimitViewModelType.WAGERING -> "label_responsible_game_option_wagering_limits_title"
                            }
                            String.format(
                                Locale.getDefault(),
                                "%s\n\n%s",
                                textFormatter.format(
                                    "label_set_responsible_game_limit_popup_description",
                                    textFormatter.format(limitTitleKey).toString().lowercase(Locale.ROOT)
                                ),
                                textFormatter.format("label_edit_responsible_game_limit_popup_increase_limit_description")
                            )
                        } else {
                            textFormatter.format("label_edit_responsible_game_limit_popup_increase_limit_description")
                        }

                        val yesText = textFormatter.format("label_responsible_game_deactivation_popup_confirm")
                        val noText = textFormatter.format("label_popup_cancel")

                        // The raw amount from the input is carried into the dialog args together
                        // with the four texts.
                        val dialogArgs = DalvaNixDialogArgsData(
                            popupTitle,
                            qrStr,
                            yesText,
                            noText,
                            amount
                        )
                        // The confirmation dialog opens on the view taken from the presenter, not
                        // on the clicked view.
                        UiHelpers.navigate(view, UserDialogScreenType.LIMIT_DETAILS_DIALOG, dialogArgs, 4)
                    }
                }
            }
            // Limit cancel button: it finds the limit whose type, period and status match the
            // clicked row and sends it to updateLimit.
            17 -> {
                val frag = target as DalvaNixFragment
                val presenter = frag.getPresenter() as DalvaNixPresenter
                val toggled = (payload as LimitItemUiState).statusType

                // Both isLoading() and the loading field must be false; while either is set, the
                // click is ignored.
                if (!presenter.isLoading() && !presenter.loading) {
                    val foundLimit = presenter.limitsSubject.value
                        ?.firstOrNull { limit ->
                            val query = presenter.argsData
                            limit.type == query.limitType.toLimitType() &&
                                limit.status == toggled.toLimitStatus() &&
                                limit.time == query.timeType.toLimitTime()
                        }

                    // When no limit matches, no request is sent and the status loading flag is not
                    // set.
                    if (foundLimit != null) {
                        // The row's loading flag is set before the request, and
                        // ActionRunnable(presenter, 1, toggled) is passed in the onTerminate slot
                        // of CompletablePeek.
                        presenter.setStatusLoading(toggled, true)
                        val cancelCompletable = presenter.limitsManager.updateLimit(foundLimit)
                        val onTerminate = ActionRunnable(presenter, 1, toggled)
                        val emptyConsumer = io.reactivex.rxjava3.internal.functions.c_2.d
                        val emptyAction = io.reactivex.rxjava3.internal.functions.c_2.c
                        // In CompletablePeek the fifth argument is onTerminate, which runs before
                        // the downstream callbacks on both completion and error; the other slots
                        // get the c_2 values.
                        val completable = CompletablePeek(cancelCompletable, emptyConsumer, emptyConsumer, emptyAction, onTerminate, emptyAction, emptyAction)
                        val onComplete = DalvaNixAction(presenter, 3)
                        val onError = DalvaNixHandler(presenter, 3)
                        val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(onError, 3, onComplete)
                        // The observer gets DalvaNixHandler for errors and DalvaNixAction for
                        // completion, and it is registered with presenter.disposables after
                        // subscribing.
                        completable.subscribe(observer)
                        DisposableUtils.addTo(presenter.disposables, observer)
                    }
                }
            }
            // Change-password submit: it turns on loading, sends the change request, then runs the
            // user follow-up steps, and observes the result on the main thread.
            18 -> {
                val frag = target as ChangePasswordFragment
                val presenter = frag.getPresenter() as ChangePasswordViewModel
                val binding = payload as FragmentChangePasswordBinding
                val currentPassword = binding.currentPassword.text
                val newPassword = binding.newPassword.text

                (presenter.view() as ChangePasswordFragment).setLoading(true)

                // Both passwords are read into Strings at click time, so edits made while the
                // request runs do not change what is sent.
                val currentInput = currentPassword.toString()
                val newInput = newPassword.toString()
                val userRepository = presenter.userManager as UserRepository
                // Completable.defer delays building the request until subscription, and
                // withCompletableSessionHandling wraps it with the repository's session handling.
                val changePassword = Completable.defer { UserRequestSupplier(userRepository, currentInput, newInput, 1).get() as Completable }
                val sessionCompletable = changePassword.withCompletableSessionHandling(userRepository)
                val userSupplier = UserActionSupplier(userRepository, newInput, 2)
                // andThen subscribes the following single only after the password change
                // completes, so an error from the change skips every later step.
                val userSingle = sessionCompletable.andThen(
                    io.reactivex.rxjava3.internal.operators.single.b_2(userSupplier, 0)
                )
                val saveUser = kotlinx.coroutines.rx3.f_2(userRepository, 1, newInput)
                val savedUser = io.reactivex.rxjava3.internal.operators.single.i_2(userSingle, saveUser, 1)
                // Completable.fromSingle keeps only success or error, so the result of the chain
                // is not passed on.
                val completable = Completable.fromSingle(savedUser)
                // observeOn moves TaggedAction(8, presenter) and PasswordValidationHandler onto
                // the Android main thread.
                val observed = completable.observeOn(AndroidSchedulers.mainThread())
                val onComplete = TaggedAction(8, presenter)
                val onError = PasswordValidationHandler(1, presenter)
                val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(onError, 3, onComplete)
                observed.subscribe(observer)
                DisposableUtils.addTo(presenter.disposables, observer)
            }
            19 -> {
                (target as SelectorViewHolder).actionListener!!.onResult(payload)
            }
            20 -> {
                ((target as InputRowBinding).referenceInput as NorriviaTextInputView).text = ""
                (payload as () -> Any?).invoke()
            }
            21 -> {
                // Expandable header: the chip view toggles first, and then the header listener is
                // told which transfer type was clicked.
                val moneyTransferView = target as BaseMoneyTransferView
                val fragment = moneyTransferView.headerActionListener
                val type = moneyTransferView.type
                (payload as MoneyTransferChipBinding).expandableView.toggle()
                // The money transfer screen selects the type through its presenter.
                fragment.headerClicked(type)
            }
            // Phone-number save: it logs the change, reads the current user, applies the new
            // number, validates it and reports back through view and presenter callbacks.
            22 -> {
                val fragment = target as LorraRioFragment
                val presenter = fragment.getPresenter() as FenretiaAccountPresenter
                val binding = payload as FragmentLorraRioBinding
                // The prefix and the raw text are both read at click time and passed to
                // PhoneUpdateFunction together with the presenter.
                val countryCode = binding.phoneNumber.prefix
                val phoneInput = binding.phoneNumber
                val rawPhone = phoneInput.text

                val analyticsLogger = presenter.analyticsEventLogger
                // The analytics event is logged before the request and whatever its outcome.
                analyticsLogger.logEvent(null, "Personal_Information_Change")

                val userObservable = kotlinx.coroutines.rx3.d_2.b((presenter.userManager as UserRepository).userFlow)
                val currentUser = z_2(userObservable)
                val updatePhone = PhoneUpdateFunction(presenter, countryCode, rawPhone, 10)
                val updatedUser = io.reactivex.rxjava3.internal.operators.single.i_2(currentUser, updatePhone, 1)
                val validationMapper = PhoneNumberValidationMapper(presenter)
                val observed = io.reactivex.rxjava3.internal.operators.single.k_2(updatedUser, 0, validationMapper as io.reactivex.rxjava3.functions.Function<Any, Completable>)
                    .observeOn(AndroidSchedulers.mainThread())
                val view = presenter.view() as NavigationHandler
                val onSubscribe = StartConsumer(view, 2)
                val emptyConsumer = io.reactivex.rxjava3.internal.functions.c_2.d
                val emptyAction = io.reactivex.rxjava3.internal.functions.c_2.c
                // StartConsumer is given in the onSubscribe slot, so it runs as soon as the chain
                // is subscribed; ViewCompletion then runs on completion and ErrorResetConsumer on
                // error, all after observeOn has moved events to the main thread.
                val completable = CompletablePeek(observed, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction, emptyAction)
                    .doOnComplete(ViewCompletion(view, 1))
                    .doOnError(ErrorResetConsumer(view, 0))
                val onComplete = TaggedAction(10, presenter)
                val onError = LorraRioErrorConsumer(presenter, 1)
                val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(onError, 3, onComplete)
                completable.subscribe(observer)
                DisposableUtils.addTo(presenter.disposables, observer)

                // Focus is cleared right after subscribing, without waiting for the result.
                phoneInput.clearFocus()
            }
            23 -> {
                // Withdraw submit: it builds the request from the form, updates state, logs
                // analytics and sends the request on the io scheduler.
                val fragment = target as FenretiaWithdrawFragment
                val presenter = fragment.getPresenter() as FenretiaWithdrawPresenter
                val binding = payload as PaysafeWithdrawBinding
                val selectedDate = binding.datePicker.selectedDate
                val name = binding.nameInput.text
                val email = binding.emailInput.text
                val pin = binding.pinInput.text
                val dontCloseBtnState = binding.dontCloseButton.isSelected

                val type = WithdrawalType.FENRETIA
                val amount = presenter.argsData.amount
                // A null text field becomes a null request field rather than an empty string.
                val nameText = name?.toString()
                val emailText = email?.toString()
                val pinText = pin?.toString()
                val requestData = WithdrawalRequestData(
                    type,
                    amount,
                    null,
                    pinText,
                    nameText,
                    emailText,
                    selectedDate,
                )

                // The state is updated with TaggedStateReducer(7) before the request is sent.
                presenter.stateSubject.updateState(TaggedStateReducer(7))

                presenter.analyticsEventLogger.logWithdrawRequest(type, presenter.configState.currency)

                val userRepository = presenter.userManager as UserRepository
                val withdrawRequest = io.reactivex.rxjava3.internal.operators.single.b_2(
                    UserRequestSupplier(userRepository, requestData, requestData, 0),
                    0
                )
                // subscribeOn(BackgroundSchedulers.io) runs the request off the main thread, and
                // observeOn sends the result back to the main thread.
                val single = withdrawRequest.withSessionHandling(userRepository)
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(AndroidSchedulers.mainThread())
                // The don't-close button state is read at click time and passed with the request
                // data to the success consumer.
                val onSuccess = WithdrawResultConsumer(presenter, requestData, dontCloseBtnState, 5)
                val onError = MultiTypeHandler(3, presenter)
                val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(onSuccess, 4, onError)
                single.subscribe(observer)
                DisposableUtils.addTo(presenter.disposables, observer)
            }
            24 -> {
                (target as BonusItemViewHolder2)
                    .clickListener.invoke((payload as ActivePromotionMultiConditionProgressUiState).tableId)
            }
            25 -> {
                (target as BonusItemViewHolder2)
                    .clickListener.invoke((payload as SingleLineRestrictionsUiState).tableId)
            }
            26 -> {
                // Period row: it opens limit details for this list's limit type and the clicked
                // period, unless the view model reports loading.
                val listener = (target as LimitListItemHolder).listener
                val limitTime = (payload as LimitTimeUiState).timeType
                val viewModel = listener as LimitListViewModel

                if (!viewModel.isLoading()) {
                    val view = viewModel.view()
                    val limitType = viewModel.argsData.viewModelType
                    val argsData = DalvaNixArgsData(limitType, limitTime)
                    UiHelpers.navigate(view, UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_DETAILS, argsData, 4)
                }
            }
            // Bulk cancel: every limit of this list's type with the clicked status is sent to
            // updateLimit, across all periods; kind 17 also matches the period.
            27 -> {
                val listener = (target as LimitListItemHolder).listener as LimitListViewModel
                val type = payload as LimitStatusViewModelType
                if (!listener.isLoading()) {
                    // A null relay value gives an empty list, and then no request is made and no
                    // loading flag is set.
                    val limitList = listener.limitsRelay.value?.filter { limit ->
                        limit.type == listener.argsData.viewModelType.toLimitType() &&
                            limit.status == type.toLimitStatus()
                    } ?: emptyList()

                    val cancelRequests = limitList.map { limit ->
                        listener.limitsManager.updateLimit(limit)
                    }

                    if (cancelRequests.isNotEmpty()) {
                        listener.setStatusLoading(type, true)
                        // Completable.merge runs all requests concurrently and completes when all
                        // do, or errors on the first error; for example, pending daily and weekly
                        // deposit limits give two merged updateLimit calls.
                        val merged = Completable.merge(cancelRequests)
                        val onTerminate = ActionRunnable(listener, 2, type)
                        val emptyConsumer = io.reactivex.rxjava3.internal.functions.c_2.d
                        val emptyAction = io.reactivex.rxjava3.internal.functions.c_2.c
                        // ActionRunnable(listener, 2, type) sits in the onTerminate slot, so it
                        // runs after either completion or error.
                        val completable = CompletablePeek(merged, emptyConsumer, emptyConsumer, emptyAction, onTerminate, emptyAction, emptyAction)
                        val onComplete = TaggedAction(11, listener)
                        val onError = LimitListErrorConsumer(listener)
                        val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(onError, 3, onComplete)
                        completable.subscribe(observer)
                        DisposableUtils.addTo(listener.disposables, observer)
                    }
                }
            }
            28 -> {
                // The listener is cast to a four-argument function, and that arity is the only
                // thing the cast checks at runtime.
                val listener = (target as MultiTypeViewHolder).listener as Function4<Any?, Any?, Any?, Any?, Any?>
                val header = payload as AvailablePromotionHeaderUiState
                // The expanded flag is negated, so an expanded header sends false and a collapsed
                // one sends true.
                listener.invoke(
                    header.tableId,
                    !header.isTableExpanded,
                    header.userId,
                    header.analyticsPromotionId
                )
            }
            else -> {
                (target as BonusItemViewHolder2)
                    .clickListener.invoke((payload as AvailableWelcomeOfferPromotionBonusUsageUiState).dialogContentUiState)
            }
        }
    }
}
