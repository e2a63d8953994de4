/*
 * Runs the refer-a-friend screen. uiState recomputes whenever the config, the refer-friend status,
 * claimState, formState or the user session emits, and it builds each state through
 * combineReferFriendState. handleAction sends each user action to a handler. Most handlers change
 * claimState or formState, which then flow back into uiState, and they log an analytics click.
 * Code submission and reward claims run as coroutines on scope, so handleAction returns before
 * they finish. Each construction logs the entrypoint click twice.
 */
package io

import Xj.ClaimReferFriendCodeUseCase
import Xj.GetReferFriendStatusUseCase
import Xj.RedeemReferFriendCodeUseCase
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.c_2
import com.norrivia.analytics.model.Click
import com.norrivia.analytics.model.ClickName
import com.norrivia.analytics.model.GeneralClick
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.user.feature.raf.model.RafScreenClickEvent
import com.norrivia.user.feature.raf.model.ReferFriendArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import app.analytics.user.UserEventLogger
import accountconfig.UserFeatureAccountConfigProvider
import share.ShareLinkBuilder as RafScreenMapper
import ko.AlreadyClaimedReward
import ko.ClaimState
import ko.ClaimableReward
import ko.FormState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import app.consent.UserManager
import app.snackbar3.SnackbarData
import app.navigation4.NavigationEffect
import app.navigation4.ScreenLifecycle
import app.navigation4.ShowSnackbar
import app.effect.BaseInteractorViewModel

class ReferFriendViewModel(
    internal val claimCodeUseCase: ClaimReferFriendCodeUseCase,
    internal val redeemCodeUseCase: RedeemReferFriendCodeUseCase,
    val rafScreenMapper: RafScreenMapper,
    private val analyticsEventLogger: UserEventLogger,
    argsData: ReferFriendArgsData,
    referFriendStatusUseCase: GetReferFriendStatusUseCase,
    userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider,
    userManager: UserManager,
) : BaseInteractorViewModel<ReferFriendAction>(), ScreenLifecycle {
    /**
     * Null means no claim state is active. The CopyToClipboard action and the back click reset it
     * to null, and each change rebuilds uiState.
     */
    internal val claimState = MutableStateFlow<ClaimState?>(null)
    /**
     * Null means the code form is hidden. HaveACodeClick creates it, and CodeInputHidden and the
     * back click clear it. While it is null, submitting does nothing and input changes leave it
     * null.
     */
    internal val formState = MutableStateFlow<FormState?>(null)

    /**
     * Any of the five sources emitting rebuilds the state. Equal consecutive states are dropped,
     * and LoadingState shows until the first combined value. Upstream collection runs
     * only while subscribed.
     */
    val uiState: StateFlow<ReferFriendState> = combine(
        c_2.b0(userFeatureAccountConfigProvider.observeConfigAsFlow().asFlow().distinctUntilChanged(), 0L, 3),
        referFriendStatusUseCase.getStatus(),
        claimState,
        formState,
        userManager.observeUser().asFlow(),
    ) { config, referFriend, claimState, formState, session ->
        combineReferFriendState(
            viewModel = this@ReferFriendViewModel,
            config = config,
            referFriend = referFriend,
            claimState = claimState,
            formState = formState,
            session = session,
        )
    }
        .distinctUntilChanged()
        .catch { }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.WhileSubscribed(), LoadingState)

    /**
     * Compose state that holds the typed code after trimming, so " AB12 " is stored as "AB12".
     * handleSubmitCode reads it when it launches a submit.
     */
    var codeInput: String by mutableStateOf("")

    init {
        // The same entrypoint value goes into both analytics calls below: first a Click message,
        // then a generated Events.Click payload.
        val entrypoint = argsData.entrypoint
        analyticsEventLogger.trackMessage(
            "click",
            Click(ClickName.LOYALTY_RAF_ENTRYPOINT_CLICK, "general_click", GeneralClick(entrypoint.value)),
        )
        analyticsEventLogger.trackPayload(
            Events.Click(
                com.norrivia.multiplatform.data.core.analytics.generated.ClickName.LOYALTY_RAF_ENTRYPOINT_CLICK,
                ClickPayload.GeneralClick(entrypoint.value),
            ),
        )
    }

    override fun handleAction(actionData: ReferFriendAction) {
        // The base class handles the action before the screen-specific dispatch below runs.
        super.handleAction(actionData)
        when (actionData) {
            is ClaimRewardAction -> handleClaimReward(actionData)
            is CopyCodeClick -> handleCopyCode(actionData)
            is SubmitCodeClick -> handleSubmitCode()
            is HaveACodeClick -> handleHaveACodeClick(actionData)
            is CodeInputChange -> handleCodeChanged(actionData)
            is TermsAndConditionsClick -> handleTermsAndConditionsClick(actionData)
            // Opens the license dialog directly, with no analytics event and no state change.
            JalteTiaClick -> navigate(NavigationEffect(UserDialogScreenType.NAPOLEON_LICENSE_DIALOG))
            ReferFriendBackClick -> handleReferFriendBackClick()
            // This action only resets claimState. The actual copying happens in copyToClipboard,
            // which CopyCodeClick and CopyInvitationLinkClick use.
            CopyToClipboard -> claimState.value = null
            // Replaces the form with a new enabled one that keeps only the username set earlier.
            CodeInputCleared -> formState.value = FormState(isEnabled = true, username = formState.value?.username)
            // Drops the whole form, including the username, unlike CodeInputCleared, which keeps
            // the username.
            CodeInputHidden -> formState.value = null
            is CopyInvitationLinkClick -> handleCopyInvitationClick(actionData)
        }
    }

    private fun handleHaveACodeClick(action: HaveACodeClick) {
        // Shows the form with only the username set and every other FormState field at its
        // default, replacing any earlier form.
        formState.value = FormState(username = action.username)
        analyticsEventLogger.logRafMainScreenClick(RafScreenClickEvent.CODE_ENTER)
    }

    private fun handleCodeChanged(action: CodeInputChange) {
        codeInput = action.code.trim()
        // Editing clears a previous error flag. If no form exists, the safe call leaves formState
        // null, but codeInput is still updated.
        formState.value = formState.value?.copy(isError = false)
    }

    private fun handleTermsAndConditionsClick(action: TermsAndConditionsClick) {
        navigate(NavigationEffect(CoreUiScreenType.BROWSER, BrowserFragmentArgsData(action.wikiUrl, action.title)))
        analyticsEventLogger.logRafMainScreenClick(RafScreenClickEvent.CONDITIONS)
    }

    private fun handleSubmitCode() {
        // A submit starts only while a form exists, and it takes the username from that form.
        formState.value?.let { form ->
            launchSubmit(
                code = codeInput,
                username = form.username,
            )
        }
        // Logged even when formState is null and no submit was launched.
        analyticsEventLogger.logRafCodeVerificationClick(RafScreenClickEvent.VERIFY_SUBMIT)
    }

    private fun handleCopyCode(action: CopyCodeClick) {
        // Both copy handlers share copyToClipboard and differ only in the analytics event they
        // log.
        copyToClipboard(action.value, action.snackbarMessage)
        analyticsEventLogger.logRafMainScreenClick(RafScreenClickEvent.COPY_CODE_ONLY)
    }

    private fun handleCopyInvitationClick(action: CopyInvitationLinkClick) {
        copyToClipboard(action.value, action.snackbarMessage)
        analyticsEventLogger.logRafMainScreenClick(RafScreenClickEvent.COPY_INVITATION)
    }

    fun copyToClipboard(text: String, copiedMessage: String) {
        // Emits two effects in order: ShowCopySnackbar carries the text, then ShowSnackbar shows
        // the confirmation message.
        navigateAll(
            ShowCopySnackbar(value = text),
            ShowSnackbar(SnackbarData(message = copiedMessage)),
        )
    }

    private fun handleClaimReward(action: ClaimRewardAction) {
        // Resolves to null when uiState is not a ReferFriendUiState, such as LoadingState, when
        // friendsUiState or its items are null, or when no item's id matches refereeId.
        val refer = (uiState.value as? ReferFriendUiState)?.friendsUiState?.items
            ?.firstOrNull { it.id == action.refereeId }

        // ClaimableReward launches a claim and logs CLAIM_AVAILABLE only when refereeId is
        // non-null. AlreadyClaimedReward only logs, with no claim. Any other item type does
        // nothing.
        when (refer) {
            is ClaimableReward -> { launchClaim(action) ; action.refereeId?.let { analyticsEventLogger.logRafMainScreenClick(RafScreenClickEvent.CLAIM_AVAILABLE) }  }
            is AlreadyClaimedReward -> analyticsEventLogger.logRafMainScreenClick(RafScreenClickEvent.ALREADY_CLAIMED)
            // With no matching item, for example while still loading, a claim is still launched
            // and is logged as a code-verification claim.
            null ->  { launchClaim(action) ; analyticsEventLogger.logRafCodeVerificationClick(RafScreenClickEvent.VERIFY_CLAIM) }
            else -> Unit
        }
    }

    private fun launchClaim(action: ClaimRewardAction) {
        scope.launch {
            // ClaimRewardCoroutine runs inside the launched coroutine, so the caller does not wait
            // for it.
            ClaimRewardCoroutine(action)
        }
    }

    private fun launchSubmit(code: String, username: String?) {
        scope.launch {
            // A null username is passed as an empty string. The code is passed after the username.
            SubmitCodeCoroutine(username.orEmpty(), code)
        }
    }

    private fun handleReferFriendBackClick() {
        // Clearing both flows removes the form and any claim state from the next uiState.
        claimState.value = null
        formState.value = null
    }
}
