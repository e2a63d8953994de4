/*
 * Bundles one deferred action as a no-argument function whose behaviour is chosen by an integer
 * kind. The target and payload are cast to whatever types that kind expects. Some kinds run a
 * callback with an action built from the payload and return Unit. Others build and return a UI
 * state, a prompt configuration, a formatted value or a parsed config. Nothing is computed until
 * invoke is called, and each call recomputes from the same fields. A target or payload of the
 * wrong runtime type therefore fails with a ClassCastException at invoke time, not at
 * construction.
 */
package app.payments

import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.account.AccountScreenMapper
import app.account.actions.OpenDeepLinkAction
import app.account.actions.OpenWebViewAction
import app.account.actions.ShareInviteAction
import app.account.models.AccountItemUiModel
import app.account.models.AccountLinkUiModel
import app.account.models.AccountMenuItemUiModel
import app.account.models.ClaimableFriendUiState
import app.account.models.ClaimedFriendUiState
import app.account.models.InProgressFriendUiState
import app.account.models.RafStepsUiState
import app.account.models.RafUiState
import app.account.models.ReferralUiModel
import app.amount.AmountMapperInput
import app.bonus6.ActiveBonusesUiMapper
import app.content.LaunchConfigProvider
import app.core.extensions.ifTrue
import app.di.StringUtils
import app.input.CodeInput
import app.logging.ErrorLogger
import app.navigation.LinkHandler
import app.network2.BaseRegistrationPresenter
import app.offers.OfferClickAction
import app.offers.OfferItemUiState
import app.referral.data.ReferAFriendData
import app.registration.social.FriendInviteUiState
import app.registration.social.ReferrerInfo
import app.registration.social.SocialRegistrationMapper
import app.registration.social.SocialRegistrationState
import app.remoteconfig.RemoteConfigFileStore
import app.rx.addDisposable
import app.screen2.ActiveBonusesScreenMapperInputModel
import app.ticket.TicketMapper
import app.ticket.TicketMapperInput
import app.transactions.model.ShowMoreButtonUiState
import app.transactions2.TransactionsListMapper
import app.ui.focus.FocusHandler
import app.version.state.VersionRepository
import bonus.ui.BonusAdditionalInfoLabelUiState
import bonus.ui.BonusAdditionalInfoUiState
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.core.link.UserDeepLinkData
import com.norrivia.core.spannable.LinkSpan
import com.norrivia.link.appsflyer.ShareParams
import com.norrivia.link.isRafReferralLink
import com.norrivia.link.isUserReferralLink
import com.norrivia.link.referrerUserId
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState
import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.version.feature.model.VersionInputData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileReader
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.rx3.asObservable
import localization3.TextFormatter
import app.registration.ui.RegistrationItemBinder

/**
 * kind selects the branch: 0 to 18 are specific cases, and every other value, including negatives,
 * falls through to the remote-config file loader. Kinds 0 and 14 ignore target, and only kinds 10
 * and 14 use nullable casts. Elsewhere, a null where a non-null cast is made throws.
 */
class DeferredTask(val target: Any?, val kind: Int, val payload: Any?) : () -> Any? {
    /**
     * Returns Any? because the result depends on kind. The callback kinds 1, 2, 6, 7, 8, 10, 11,
     * 13 and 15 return Unit. Kinds 0, 5 and 16 return null when their input does not qualify, and
     * the rest return a built object.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val value = (payload as CodeInput).value
            val regex = Regex("^[A-Za-z0-9]+$")
            // The pattern is anchored at both ends, so containsMatchIn succeeds only when the
            // whole value is one or more ASCII letters or digits. "AB12" is returned as is, while
            // "AB-12", "ÄB" and the empty string give null.
            if (regex.containsMatchIn(value)) value else null
        }
        // Runs the target callback first and only then clears focus through the payload's
        // FocusHandler, passing 0.
        1 -> {
            (target as () -> Unit).invoke()
            (payload as FocusHandler).clearFocus(0)
            Unit
        }
        2 -> {
            val model = payload as AccountLinkUiModel
            (target as (OpenWebViewAction) -> Unit).invoke(OpenWebViewAction(model.title, model.url))
            Unit
        }
        3 -> {
            val formatter = target as TextFormatter
            val title = formatter.format("wallet.biometrics_native_prompt.title")
            val subtitle = formatter.format("wallet.biometrics_native_prompt.subtitle")
            val description = formatter.format("wallet.biometrics_native_prompt.description")
            val negativeText = formatter.format("wallet.biometrics_native_prompt.action_negative")
            // The four texts come from localization keys. The prompt accepts only strong-class
            // biometrics and asks for no separate confirmation tap. Because device credentials are
            // not allowed, the builder requires the negative button text.
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButtonText(negativeText)
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
        }
        // The show-more button's loading flag mirrors the list state's isLoadingMore, next to a
        // localized label.
        4 -> ShowMoreButtonUiState(
            (target as TransactionsListMapper).formatSpannable("label_transaction_history_show_more"),
            (payload as TransactionsListState).isLoadingMore
        )
        // A null friends list makes the whole branch yield null. An empty list still produces a
        // state, just with no friend items.
        5 -> (target as ReferAFriendData).friends?.let { friends ->
            val mapper = (payload as AccountScreenMapper).rafMapper
            val friendItems = friends.map { friend ->
                val progress = friend.completedSteps.toFloat() / friend.totalSteps.toFloat()
                val failureLabel = mapper.formatString("label_bonus_dialog_failure")
                // Claimed is checked first, so a claimed friend who finished every step shows as
                // claimed rather than claimable. Only unclaimed friends with completedSteps equal
                // to totalSteps get the claim label. The rest get a steps-completed label filled
                // with completedSteps and totalSteps.
                if (friend.isClaimed) {
                    ClaimedFriendUiState(progress, friend.id, friend.name, failureLabel, mapper.formatString("account.raf.claimed"))
                } else if (friend.totalSteps == friend.completedSteps) {
                    ClaimableFriendUiState(progress, friend.id, friend.name, failureLabel, mapper.formatString("account.raf.claim"))
                } else {
                    InProgressFriendUiState(
                        progress, friend.id, friend.name, failureLabel,
                        mapper.formatStringWithArgs("account.raf.number_of_steps_completed", friend.completedSteps, friend.totalSteps).toString()
                    )
                }
            }
            // The count is wrapped in parentheses only when there are friends. Three friends pass
            // "(3)", while an empty list passes an empty string.
            val friendsInvitedLabel = mapper.formatStringWithArgs(
                "account.raf.friends_invited",
                if (friendItems.isNotEmpty()) "(${friendItems.size})" else ""
            ).toString()
            val noFriendsLabel = mapper.formatString("account.raf.no_friends_invited")
            // A fixed three-step explanation shown under the steps title, independent of any
            // friend's progress.
            val steps = listOf(
                mapper.formatString("account.raf.first_win"),
                mapper.formatString("account.raf.stake_days"),
                mapper.formatString("account.raf.profile_verified")
            )
            val stepsTitle = mapper.formatString("account.raf.friends_steps")
            RafUiState(friendsInvitedLabel, noFriendsLabel, RafStepsUiState(stepsTitle, steps), friendItems)
        }
        6 -> {
            (target as (OfferClickAction) -> Unit).invoke(OfferClickAction((payload as OfferItemUiState).offerId))
            Unit
        }
        7 -> {
            // Works like kind 2, but reads linkTitle and linkUrl from an account item.
            val model = payload as AccountItemUiModel
            (target as (OpenWebViewAction) -> Unit).invoke(OpenWebViewAction(model.linkTitle, model.linkUrl))
            Unit
        }
        8 -> {
            (target as (OpenDeepLinkAction) -> Unit).invoke(OpenDeepLinkAction((payload as AccountMenuItemUiModel).deepLink))
            Unit
        }
        // A null ticket leaves id, name and amount null; the id is otherwise turned into a string.
        // The currency is upper-cased with Locale.ROOT, so the result does not change with the
        // device locale, for example with Turkish dotted and dotless i.
        9 -> {
            val amountMapper = (target as TicketMapper).amountMapper
            val input = payload as TicketMapperInput
            amountMapper.mapAmount(
                AmountMapperInput(
                    input.ticket?.id?.toString(),
                    input.ticket?.name,
                    input.decimals,
                    input.numberFormat,
                    input.ticket?.amount,
                    input.currency?.uppercase(Locale.ROOT)
                )
            )
        }
        // A null target skips the link handler entirely, and the branch still returns Unit.
        10 -> {
            (target as String?)?.let { (payload as LinkHandler).handleLink(it) }
            Unit
        }
        11 -> {
            val model = payload as ReferralUiModel
            (target as (ShareInviteAction) -> Unit).invoke(ShareInviteAction(model.code, model.link, model.message))
            Unit
        }
        12 -> {
            val input = target as VersionInputData
            val releaseDate = StringUtils.capitalizeFirst(androidx.camera.core.c_2.n("MMM d yyyy", input.releaseDate))
            val mapper = payload as VersionRepository
            val description = SpannableStringBuilder().append(
                mapper.formatStringWithArgs("label_update_dialog_description_version", input.versionName).toString()
            )
            com.bumptech.glide.c_2.n(description)
            // The release line is appended after the version line only when the formatted release
            // date is non-blank. Otherwise the description holds the version line alone.
            if (!releaseDate.isBlank()) {
                description.append(mapper.formatStringWithArgs("label_update_dialog_description_released", releaseDate).toString())
            }
            description
        }
        13 -> {
            // Hands the clicked span's url to the target callback.
            val url: String = (payload as LinkSpan).url
            (target as (String) -> Unit).invoke(url)
            Unit
        }
        // Percent-decodes the payload string before wrapping it in URI-scheme share parameters.
        14 -> ShareParams.UriSchemeShareParams(Uri.decode(payload as String?))
        15 -> {
            val presenter = (target as RegistrationItemBinder).listener as BaseRegistrationPresenter
            val clickType = payload as RegistrationSpannableClickType
            // The click is ignored while the registration state is loading. Otherwise the launch
            // config flow is turned into an Observable and delivered on the Android main thread.
            // Each emitted config is passed, with the click type, to onSpannableConfigLoaded, and
            // errors go to ErrorLogger.
            if (!(presenter.stateRelay.value as RegistrationState).isLoading) {
                val disposable = (presenter.configProvider as LaunchConfigProvider).configFlow
                    .asObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { config -> presenter.onSpannableConfigLoaded(clickType, config) },
                        ErrorLogger.Companion::logError
                    )
                // The subscription is added to the presenter's disposables, since this function
                // returns Unit and keeps no reference to it.
                presenter.disposables.addDisposable(disposable)
            }
            Unit
        }
        // Only user-referral or RAF-referral links produce an invite state. A missing link or any
        // other link yields null.
        16 -> (target as SocialRegistrationState).dynamicLink
            ?.takeIf { it.isUserReferralLink() || it.isRafReferralLink() }
            ?.let { link ->
                val referrerUserName = when {
                    // When a link passes both checks, the user-referral path wins because it is
                    // tested first. The name comes from UserDeepLinkData directly or from a ticket
                    // link's nested user, and defaults to an empty string.
                    link.isUserReferralLink() -> when (val data = link.deepLinkData) {
                        is UserDeepLinkData -> data.referrerUserName
                        is TicketDeepLinkData -> data.user?.referrerUserName
                        else -> null
                    }
                    link.isRafReferralLink() -> link.rafData?.rafUserName
                    else -> null
                } ?: ""
                // The id follows the same precedence and falls back to an empty string when
                // neither source provides one.
                val referrerUserId = when {
                    link.isUserReferralLink() -> link.referrerUserId()
                    link.isRafReferralLink() -> link.rafData?.rafUserId
                    else -> null
                } ?: ""
                // Only user-referral links supply a photo URL, so RAF links always end with an
                // empty photo string.
                val referrerPhotoUrl = if (link.isUserReferralLink()) {
                    when (val data = link.deepLinkData) {
                        is UserDeepLinkData -> data.referrerUserPhotoUrl
                        is TicketDeepLinkData -> data.user?.referrerUserPhotoUrl
                        else -> null
                    }
                } else {
                    null
                }
                // The localized invite text embeds the referrer name, which may be empty.
                FriendInviteUiState(
                    (payload as SocialRegistrationMapper).textFormatter
                        .format("label_social_registration_friend_invite", referrerUserName),
                    ReferrerInfo(referrerUserId, referrerUserName, referrerPhotoUrl ?: "")
                )
            }
        // Formats the payload double with the target NumberFormat. For example, a US-locale number
        // instance renders 1234.5 as "1,234.5".
        17 -> (target as NumberFormat).format(payload as Double)
        18 -> {
            val localizationMapper = (target as ActiveBonusesUiMapper).localizationMapper
            val state = (payload as ActiveBonusesScreenMapperInputModel).state
            val title = localizationMapper.formatSpannable("bonus.active.bonuses_question_title")
            val isExpanded = state.isAdditionalInfoExpanded
            // The toggle offers less info while expanded and more info while collapsed.
            val toggleLabel = localizationMapper.formatSpannable(if (isExpanded) "bonus.active.less_info" else "bonus.active.more_info")
            val label = BonusAdditionalInfoLabelUiState(title, toggleLabel)
            // Content is only built while the additional info is expanded
            val content = ifTrue(isExpanded) { localizationMapper.mapAdditionalInfoContent() }
            BonusAdditionalInfoUiState(label, content)
        }
        else -> {
            // Reached for any kind outside 0 to 18. The target file is parsed as JSON into
            // ApiRemoteConfig using the store's Gson, and use closes the reader even when parsing
            // throws.
            val store = payload as RemoteConfigFileStore
            FileReader(target as File).use { reader ->
                val config = store.gsonProvider.get().fromJson(reader, ApiRemoteConfig::class.java)
                // The cache is assigned only after a successful parse, so a malformed file throws
                // and leaves any previous cached config in place.
                store.cachedConfig = config
                config
            }
        }
    }
}
