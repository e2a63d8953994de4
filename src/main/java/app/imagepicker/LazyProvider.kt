/*
 * Packs many unrelated small jobs into one zero-argument function. The id fixed at construction
 * picks a branch of invoke. That branch casts the captured instance to its own type, then either
 * returns a derived value (text, spans, UI state, a size, an adapter) or performs an action and
 * returns Unit. Callers pass a LazyProvider where a Function0 is needed; ImagePickerHandler, for
 * example, gives LazyProvider(0, this) as a snackbar action. Nothing is cached: each invoke
 * recomputes its result, and id 9 builds a fresh adapter every time.
 */
package app.imagepicker

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.core.link.UserDeepLinkData
import com.norrivia.ds.component.snackbar.DsSnackbarResult
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.link.DynamicLink
import com.norrivia.menu.settings.debugtool.models.SettingsDebugToolAction
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import permissions.openPermissionsSettings
import app.prisatia.JackpotEligibleGamesButtonInputModel
import app.prisatia.JackpotTitlePresenter
import section.SectionHeaderUiState
import guest.GuestMapper
import guestui.GuestUiState
import content.ContentState
import app.casino.feature.CasinoFragment
import logging.Logger
import navigation.createScreenArgs
import app.promotions.active.ActivePromotionsFragment
import app.promotions.active.PromotionTapHandler
import app.promotions.active.PromotionClickHandler
import app.promotions.active.PromotionScreenHandler
import app.user.nav.AccountSingleArgHandler
import app.dispatch.SwitchLambda
import feature.promotion.active.ActivePromotionsAdapter
import phoneverification.PhoneVerificationViewModel
import app.events.PhoneVerificationUiState
import app.promo.social.SolraVioFragment
import app.promo.social.SolraVioViewModel
import app.promo.social.OpenSportAppAction
import app.integration.UserStateProvider
import userstate.UserState
import accountlocked.ui.AccountLockedFragment
import accountlocked.ui.AccountLockedViewModel
import accountlocked.AccountLockedAction
import accountlocked.ShowDialogEvent
import dialog.DialogUiState
import app.errormapping.PasswordStrengthDependencies
import snackbar.SnackbarRequest
import app.money.transfer.MoneyTransferView
import bonus.ui.BonusHeadingUiState
import app.promotion.active.ActivePromotionMappers
import app.promotion.active.ConditionLabelFormatter
import app.promotion.active.QualificationProgressFormatter
import promotion.model.PromotionProgress
import fenretia.view.FenretiaWithdrawFragment
import fenretia.view.FenretiaWithdrawPresenter
import paysafebinding.FenretiaWithdrawBinding
import core.list.BaseViewHolder
import drawer.DraggableSheetState
import app.localization2.LocalizedResourcesProvider
import settingsdebug.SettingsDebugToolMapperInputModel
import app.settings.ui.SettingsCommonItemUiState
import app.invite.InviteUserData
import quavera.QuaveRaLabelsMapper
import paysafebinding.dateOfBirthInput
import paysafebinding.firstNameInput
import paysafebinding.lastNameInput
import paysafebinding.addressInput
import paysafebinding.setSelectedDate
import paysafebinding.setText

// Shared Function0 whose result depends on id and the captured instance.
class LazyProvider(val id: Int, val instance: Any?) : Function0<Any?> {
    /**
     * Each id selects one branch, and instance must be the type that branch casts to, or the cast
     * throws ClassCastException. Any id above 28 falls through to the last branch, which expects
     * QuaveRaStats.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // The context is null once the fragment is detached. In that case settings are not
                // opened, but Unit is still returned.
                val ctx = (instance as ImagePickerHandler).fragment.context
                if (ctx != null) {
                    openPermissionsSettings(ctx)
                }
                return Unit
            }
        1 -> return (instance as JackpotEligibleGamesButtonInputModel).eligibleGamesCount.toString()
        2 -> return (instance as JackpotTitlePresenter).formatString("games.prisatia.widget.unknown")
        3 -> return (instance as SectionHeaderUiState).title
        // The nullable cast lets a null instance return null instead of throwing. Otherwise the
        // day and month are zero-padded to two digits and separated by spaced slashes.
        4 -> return (instance as DateTime?)?.toString("dd / MM / yyyy")
        // getDimensionPixelSize rounds the dimension to whole pixels and gives at least 1 for any
        // nonzero size.
        5 -> return (instance as MainActivity).getResources().getDimensionPixelSize(2131165275)
        6 -> {
            // The spans are passed positionally in the order greeting, description, login,
            // register, so reordering them would swap the fields they fill.
            val guestMapper = instance as GuestMapper
            return GuestUiState(
                guestMapper.formatSpannable("account.guest.hello_stranger"),
                guestMapper.formatSpannable("account.guest.stranger_description"),
                guestMapper.formatSpannable("account.guest.login"),
                guestMapper.formatSpannable("account.guest.register"),
            )
        }
        7 -> return (instance as ContentState).content.title
        8 -> {
            val casinoFragment = instance as CasinoFragment
            val argsData = casinoFragment.arguments?.getParcelable<Parcelable>("args_data")
            // A missing args_data bundle entry throws IllegalStateException with this message.
            // Screen args are never built without it.
            checkNotNull(argsData) { "Fragment args missing." }
            // A missing screen name is not fatal: it is logged and an empty name is used instead.
            val screenName = casinoFragment.arguments?.getString("screen_name") ?: run {
                Logger.logError("Unable to get the screen name for :" + CasinoFragment::class.java.simpleName + ".")
                ""
            }
            return createScreenArgs(argsData, screenName)
        }
        9 -> {
            val promotionsFragment = instance as ActivePromotionsFragment
            val detailsClickHandler = PromotionTapHandler(0, promotionsFragment)
            // The three AccountSingleArgHandler instances bind the same listener and differ only
            // in their mode: 2, 3 and 4.
            val firstDetailsHandler = AccountSingleArgHandler(2, promotionsFragment)
            val secondDetailsHandler = AccountSingleArgHandler(3, promotionsFragment)
            val switchLambda = SwitchLambda(26, promotionsFragment)
            val promotionScreenHandler = PromotionScreenHandler(
                promotionsFragment,
                0,
            )
            val thirdDetailsHandler = AccountSingleArgHandler(4, promotionsFragment)
            // Every call returns a new adapter, and all seven handlers capture the same fragment.
            // The arguments are positional, so their order must follow the adapter's constructor.
            return ActivePromotionsAdapter(
                detailsClickHandler,
                firstDetailsHandler,
                secondDetailsHandler,
                switchLambda,
                promotionScreenHandler,
                PromotionClickHandler(promotionsFragment, 0),
                thirdDetailsHandler,
            )
        }
        10 -> {
            val phoneVerificationViewModel = instance as PhoneVerificationViewModel
            // The entered code is read once, before launching. The coroutine therefore verifies
            // the value held at the time of the call. The current state must be a
            // PhoneVerificationUiState, or the cast throws.
            val enteredCode = (phoneVerificationViewModel.state.value as PhoneVerificationUiState).enteredCode
            // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared. invoke returns Unit at once, before verification finishes.
            phoneVerificationViewModel.viewModelScope.launch {
                phoneVerificationViewModel.verifyCode(enteredCode)
            }
            return Unit
        }
        11 -> {
            ((instance as SolraVioFragment).viewModel as SolraVioViewModel).handleAction(OpenSportAppAction)
            return Unit
        }
        // Each cast in the chain must hold. A null result from current() also throws, because the
        // cast to UserState is non-nullable.
        12 -> return (((instance as SolraVioViewModel).userManager as UserStateProvider).userState.current() as UserState).user
        13 -> {
            ((instance as AccountLockedFragment).viewModel as AccountLockedViewModel).handleAction(AccountLockedAction.SUBMIT)
            return Unit
        }
        14 -> {
            val accountLockedViewModel = instance as AccountLockedViewModel
            // The unlock request is recorded before the dialog event is sent. Only the title uses
            // getFormattedText; the content and button texts use getText.
            accountLockedViewModel.unlockState.setUnlockRequested(true)
            val localizer = accountLockedViewModel.localizationManager.localizer
            val dialogUiState = DialogUiState(
                localizer.getFormattedText("account.account_locked.unlock_account_modal_title.unlock_account"),
                localizer.getText("account.account_locked.unlock_account_modal_content.unlock_account"),
                localizer.getText("account.account_locked.unlock_account_modal_link.ok"),
                2130970022,
                104,
            )
            accountLockedViewModel.sendEvent(ShowDialogEvent(dialogUiState))
            return Unit
        }
        15 -> return (instance as PasswordStrengthDependencies).localizer.getText("input_error_password_equals_username_email")
        16 -> {
            val continuation = (instance as SnackbarRequest).continuation
            // isActive guards against resuming a continuation that was already resumed, which
            // throws IllegalStateException, or one that was cancelled. The result is true whether
            // or not the resume happened.
            if (continuation.isActive) {
                continuation.resume(DsSnackbarResult.DISMISSED)
            }
            return true
        }
        17 -> {
            (instance as MoneyTransferView).listener.onAction()
            return Unit
        }
        18 -> return BonusHeadingUiState((instance as ActivePromotionMappers).formatSpannable("promotion.card.header_rules"))
        19 -> return (instance as QualificationProgressFormatter).formatSpannable("promotion.active_card.wait_bets_to_settle")
        20 -> return (instance as PromotionProgress).current.toString()
        21 -> return (instance as ConditionLabelFormatter).formatSpannable("promotion.active_card.wait_bets_to_settle")
        22 -> {
            val fenretiaWithdraw = (instance as FenretiaWithdrawFragment).presenterLazy.value as FenretiaWithdrawPresenter
            val originUser = fenretiaWithdraw.user
            // The branch ends early with Unit when there is no user or the user has no details.
            // The presenter's view is then expected to be the same fragment type.
            val originAccount = originUser?.details ?: return Unit
            val view = fenretiaWithdraw.getView() as FenretiaWithdrawFragment
            // Joda treats a null zone as the default time zone. A missing birth date passes null
            // to setSelectedDate.
            val date = originAccount.birthDate?.toDateTimeAtStartOfDay(null)
            val receiverFirstName = originAccount.firstName
            val receiverLastName = originAccount.lastName
            val address = originAccount.address
            // A null binding, as after the fragment's view is gone, skips filling the inputs.
            val fenretiaWithdrawBinding = (view.binding as FenretiaWithdrawBinding?) ?: return Unit
            fenretiaWithdrawBinding.dateOfBirthInput.setSelectedDate(date)
            fenretiaWithdrawBinding.firstNameInput.setText(receiverFirstName)
            fenretiaWithdrawBinding.lastNameInput.setText(receiverLastName)
            fenretiaWithdrawBinding.addressInput.setText(address)
            return Unit
        }
        23 -> {
            // getDimensionPixelOffset truncates to whole pixels; the result is then widened to
            // Float.
            return (instance as BaseViewHolder).context.getResources().getDimensionPixelOffset(2131166155).toFloat()
        }
        // The cast throws if the observed value is still null.
        24 -> return (instance as DraggableSheetState).animationRanOut.value as Boolean
        25 -> return (instance as LocalizedResourcesProvider).formatSpannable("label_download_now")
        26 -> {
            val useChucker = (instance as SettingsDebugToolMapperInputModel).useChucker
            // isSelected mirrors the input model's flag, so the item's checked state follows the
            // current setting.
            return SettingsCommonItemUiState(text = "Use CHUCKER\u2122", data = SettingsDebugToolAction.USE_CHUCKER, isSelected = useChucker)
        }
        27 -> {
            // User deep links are used directly and ticket links supply their embedded user. Any
            // other link type, or a ticket link with no user, makes invoke return null instead of
            // InviteUserData.
            val userData = when (val deepLinkData = (instance as DynamicLink).deepLinkData) {
                is UserDeepLinkData -> deepLinkData
                is TicketDeepLinkData -> deepLinkData.user
                else -> null
            } ?: return null
            return InviteUserData(userData.referrerUserName, userData.referrerUserPhotoUrl)
        }
        // Ids not listed, negative ones included, skip this branch and reach the final one.
        28 -> return (instance as QuaveRaLabelsMapper).getString("label_live_casino_bet_behind")
        else -> return (instance as QuaveRaStats).playersCount.toString()
        }
    }
}
