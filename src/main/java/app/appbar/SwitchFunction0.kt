/*
 * Runs one of many small mapping or callback bodies, chosen by caseId, against a receiver and an
 * argument captured when the object is built. invoke casts both values to the types its branch
 * expects, so a caseId paired with objects of the wrong runtime type fails with ClassCastException
 * only when invoked, not when constructed. The branches build app bar profile toolbars, promotion
 * statuses, progress and filters, localized and spannable labels, and onboarding state, or they
 * forward clicks, navigate and unregister a network callback. Branches run only for their side
 * effects return Unit, so every result fits the Any? return type.
 */
package app.appbar

import android.net.ConnectivityManager
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.account.presentation.AccountMapper
import app.bonus.text.BonusTextUtils
import app.casino.gamemapper.GameItemMapper
import app.casino.mapper.CasinoAppBarMapper
import app.casino.mapper.CasinoAppBarMapperInputModel
import app.casino.mapper2.QuaveRaAppBarMapper
import app.casino.mapper2.QuaveRaAppBarMapperInputModel
import app.filters.picker.FiltersPickerFilterUiState
import app.invite.SplashLocalizer
import app.launch.bridge.MenuItemClickAction
import app.money.result.MoneyTransferResultFormatter
import app.money.transfer.MoneyTransferView
import app.promotion.active.ActivePromotionFooterMapper
import app.promotion.welcomeoffer.AvailableWelcomeOfferPromotionBonusUsageDialogMapperInputModel
import app.settings.ui.SettingsCommonItemUiState
import app.splash.SplashInputData
import app.splash.SplashOnboardingUiState
import app.text.spans.SpannablePart
import app.ui.binding2.MoneyTransferBinding
import app.ui.filter.HeaderFilterUiState
import app.ui.launchgame.Button
import app.ui.tabs.DsTabUiState
import snackbar.ScreenState
import app.ui4.ScreenStateEffect
import app.user.session.UserSession
import base.list.BaseListMapper
import app.promotion.mapper.PromotionMapper as BetlerPromotionMapper
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import browserevent.ShowBrowserEvent
import app.browser.ui.BrowserPresenter
import browser.BrowserView
import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.casino.feature.pelvonor.model.PelvoNorDialogContentSpannableClickType
import com.norrivia.common.view.filters.NorriviaFiltersUiState
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.link.extractInviteData
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.user.data.bonus.v3.domain.model.WelcomeOfferBonus
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.data.model.ApiICorePromotion.ICoreAggregatedBonusStatus
import com.norrivia.user.data.promotions.domain.model.Promotion
import com.norrivia.user.data.raf.data.model.ApiRafStatus
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.feature.promotion.available.model.AvailablePromotionsFilter
import com.norrivia.user.feature.promotion.available.model.AvailablePromotionsFilterType
import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState
import com.norrivia.user.feature.peltetro.menu.models.PelteTroSpannableClickType
import extensions.ifTrue
import extensions.invokeIf
import app.featureflags3.UserFeatureAccountConfig
import gamblinglimits.PelteTroLimitMapper
import gamblingmenu.ExclusionStatusRepository
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import feature.moneytransfer.result.MoneyTransferResultDialogDataWrapper
import pelvonor.dialog.PelvoNorDialogFragment
import pelvonor.dialog.PelvoNorDialogViewModel
import pelvonor.dialog.TextLinkClick
import navigation.navigateTo
import network.NetworkAvailabilityCallback
import org.joda.time.DateTime
import profileimage.ProfileImageSource
import promotion.available.AvailableWelcomeOfferPromotionBonusHeadingMapperInputModel
import promotion.available.AvailableWelcomeOfferPromotionBonusHeadingUiState
import promotion.available.AvailableWelcomeOfferPromotionBonusUiState
import promotion.available.AvailableWelcomeOfferPromotionBonusUsageUiState
import promotion.available.AvailableWelcomeOfferPromotionMapperInputModel
import promotion.available.OfferInputWrapper
import promotion.available.AvailableWelcomeOfferDetailsUiState
import promotion.available.OfferSource
import promotion.card.AvailablePromotionSingleLineRestrictionsMapper
import promotion.card.AvailablePromotionsStateMapper
import promotion.card.WelcomeOfferUiMapper
import promotion.restriction.ActivePromotionFooterMapperInputModel
import raf.RafFriendItem
import registration.RegistrationHelpMapper
import localization3.TextFormatter
import app.welmerix.UiEventHandler

/**
 * A zero-argument function whose behaviour is fixed by its three constructor values; it keeps no
 * other state, so repeated invocations rerun the same branch and repeat any side effect, such as
 * submitting a transfer request again.
 */
class SwitchFunction0(
    val receiver: Any?,
    val caseId: Int,
    val argument: Any?,
) : () -> Any? {

    /**
     * Any caseId not listed below, negative or above 28, reaches the else branch and is treated as
     * a network callback unregistration.
     */
    override fun invoke(): Any? {

        return when (caseId) {
            0 -> {
                // The launch game input supplies userId and fullName; a null user leaves id, name
                // and balance null while message count and number format are still passed.
                val profileToolbarMapper = (receiver as JalvedorToolbarMapper).userToolbarMapper
                val pushState = argument as LaunchGameAppBarMapperInputModel
                // Currency is uppercased with Locale.ROOT so the code does not depend on the
                // device language, where for example Turkish rules would map i to a dotted
                // capital.
                profileToolbarMapper.mapToProfileToolbar(
                    ProfileImageSource(
                        pushState.user?.userId,
                        pushState.user?.fullName,
                        pushState.numberOfNewMessages,
                        pushState.moneyNumberFormat,
                        pushState.user?.balance,
                        pushState.currency?.uppercase(Locale.ROOT),
                    )
                )
            }
            // A null qualification progress passes null instead of throwing, because the safe call
            // short-circuits before amountOfBetsRequired.
            1 -> (receiver as BetlerPromotionMapper).mapQualificationProgress(
                (argument as ApiBetlerPromotion.QualificationProgress?)?.amountOfBetsRequired
            )
            2 -> {
                val accountMapper = receiver as AccountMapper
                // The localized label is followed by a colon and space, so the username that comes
                // next reads as "label: name".
                val usernameLabel = SpannableStringBuilder(accountMapper.localized("label_account_username")).append(": ")
                // A session without details or username contributes an empty string rather than
                // null.
                val username = (argument as UserSession).details?.username ?: ""
                // The builder, the username and a foreground color span built from a theme color
                // resource are handed to this helper; the builder is then returned, so whatever
                // the helper adds to it is part of the result.
                com.bumptech.glide.c_2.p(
                    usernameLabel,
                    username,
                    ForegroundColorSpan(accountMapper.resProvider.getColor(2130970941)),
                )
                usernameLabel
            }
            3 -> {
                // A passed expiry date takes precedence over the aggregated bonus status
                (receiver as Instant?)?.let { expiryDate ->
                    ifTrue(expiryDate < Clock.System.now()) { Promotion.Status.HISTORY }
                } ?: when (argument as ICoreAggregatedBonusStatus?) {
                    // Reached only when the receiver is null or its expiry date is not yet past;
                    // for example an expired date with ACTIVE status still yields HISTORY, while a
                    // future date with ACTIVE yields IN_PROGRESS.
                    null -> null
                    ICoreAggregatedBonusStatus.COMPLETED,
                    ICoreAggregatedBonusStatus.CLOSED -> Promotion.Status.COMPLETED
                    ICoreAggregatedBonusStatus.EXPIRED -> Promotion.Status.HISTORY
                    ICoreAggregatedBonusStatus.ACTIVE -> Promotion.Status.IN_PROGRESS
                    // UNKNOWN, like a missing status, produces no promotion status.
                    ICoreAggregatedBonusStatus.UNKNOWN -> null
                }
            }
            // The spread array supplies the format arguments in order, the date text first and the
            // amount second, which must match the placeholder order of the localized string.
            4 -> (receiver as MoneyTransferResultFormatter).localizer.format(
                "label_withdrawal_result_success_description_expect",
                *(argument as MoneyTransferResultDialogDataWrapper).transaction.let {
                    // The transaction date is passed with the pattern dd.MM.yyyy to the helper
                    // that produces the date text.
                    arrayOf<Any?>(androidx.camera.core.c_2.n("dd.MM.yyyy", it.date), it.amount)
                }
            )
            5 -> {
                (receiver as (NorriviaFiltersUiState.Filter) -> Unit).invoke((argument as FiltersPickerFilterUiState).filter)
                Unit
            }
            6 -> {
                (receiver as SettingsCommonItemUiState).data?.let { (argument as (Any) -> Unit).invoke(it) }
                Unit
            }
            7 -> {
                val profileToolbarMapper = (receiver as CasinoAppBarMapper).userToolbarMapper
                val inputModel = argument as CasinoAppBarMapperInputModel
                profileToolbarMapper.mapToProfileToolbar(
                    ProfileImageSource(
                        inputModel.user?.id?.toString(),
                        inputModel.user?.username,
                        inputModel.numberOfNewMessages,
                        inputModel.moneyNumberFormat,
                        inputModel.user?.balance,
                        inputModel.currency?.uppercase(Locale.ROOT),
                    )
                )
            }
            8 -> {
                // Clears history entries that equal the receiver state, but only when that state
                // is no longer the effect's current value; if it still is current, nothing
                // changes.
                val screenStateEffect = argument as ScreenStateEffect
                val screenState = receiver as ScreenState?
                if (screenState != screenStateEffect.value) {
                    // removeAll drops every equal entry, not only the first, so duplicates of a
                    // stale state all disappear, and a null receiver removes null entries.
                    screenStateEffect.history.removeAll { it == screenState }
                    // Invalidation is skipped when no scope is attached, so history can change
                    // without triggering a redraw.
                    screenStateEffect.invalidationScope?.invalidate()
                }
                Unit
            }
            9 -> {
                (receiver as MoneyTransferBinding).moneyTransferInputView.inputEditText.clearFocus()
                (argument as MoneyTransferView).actionListener.submitRequest()
                Unit
            }
            10 -> {
                // The promotion end date is a kotlinx Instant, converted below to a Joda DateTime
                // through epoch milliseconds because the expiry formatter takes a DateTime.
                val expiryDate = (receiver as ActivePromotionFooterMapperInputModel).promotion.promotionEndDate
                val footerMapper = argument as ActivePromotionFooterMapper
                expiryDate
                    ?.let { DateTime(it.toEpochMilliseconds()) }
                    ?.let { expiryDateTime ->
                        BonusTextUtils.formatExpiry(footerMapper.localizationManager, expiryDateTime, footerMapper.resProvider)
                    }
                    ?: footerMapper.localized("bonus_comms.common.does_not_expire")
            }
            // Only the first award condition counts: its achieved amount divided by its target,
            // times 100, truncated with toInt; an empty list yields -1 as a marker that no
            // progress exists.
            11 -> (argument as List<AwardConditionFulfillment>).firstOrNull()
                ?.run { (achieved / target * 100).toInt() } ?: -1
            12 -> {
                (receiver as (DsTabUiState) -> Unit).invoke(argument as DsTabUiState)
                Unit
            }
            // A null friends list becomes an empty list; for each friend a missing confirmation
            // counts as unconfirmed and missing names become empty strings.
            13 -> (receiver as ApiRafStatus).friends
                ?.map {
                    RafFriendItem(
                        it.isConfirmed == true,
                        it.firstName ?: "",
                        it.lastName ?: "",
                        it.id.toString(),
                        it.reward.toString(),
                    )
                }
                .orEmpty()
            14 -> {
                (receiver as (MenuItemClickAction) -> Unit)
                    .invoke(MenuItemClickAction("LAUNCH_GAME_SHARE_ID"))
                Unit
            }
            15 -> {
                (receiver as (MenuItemClickAction) -> Unit)
                    .invoke(MenuItemClickAction((argument as Button).id))
                Unit
            }
            16 -> {
                // The handler's presenter must be a BrowserPresenter whose view is a BrowserView;
                // otherwise the casts throw before any navigation happens.
                val presenter = (receiver as UiEventHandler).presenter
                val argsData = (argument as ShowBrowserEvent).data
                val browserView = (presenter as BrowserPresenter).view as BrowserView
                // Opens the browser screen with the data carried by the event.
                navigateTo(browserView, CoreUiScreenType.BROWSER, argsData)
                Unit
            }
            17 -> (receiver as SplashInputData).let { args ->
                val isLoggedIn = !args.user.isGuest
                val localizer = argument as SplashLocalizer
                // Invite data is only resolved from the link, never built here
                val inviteUser = args.dynamicLink?.let { dynamicLink ->
                    extractInviteData(dynamicLink)
                }

                SplashOnboardingUiState(
                    notificationTitleLabel = localizer.localize("label_onboarding_notifications_title"),
                    notificationDescriptionLabel = localizer.localize("label_onboarding_notifications_description"),
                    notificationButtonLabel = localizer.localize("label_onboarding_notifications_action_ok"),
                    analyticsTitleLabel = localizer.localize("label_onboarding_analytics_title"),
                    analyticsDescriptionLabel = localizer.localize("label_onboarding_analytics_description"),
                    analyticsPositiveButtonLabel = localizer.localize("label_onboarding_analytics_action_positive"),
                    analyticsNegativeButtonLabel = localizer.localize("label_onboarding_analytics_action_negative"),
                    userTitleLabel = localizer.localize("label_onboarding_start_playing_title"),
                    userInvitePictureUrl = inviteUser?.userPhotoUrl,
                    userDescriptionLabel = inviteUser?.username?.takeIf { it.isNotEmpty() }?.let {
                        // Description priority: a non-empty inviter username gives the friend
                        // invitation text; otherwise guests get the start playing description and
                        // logged-in users the logged-in variant.
                        localizer.formatLabel("label_social_onboarding_friend_description", it)
                    } ?: if (!isLoggedIn) localizer.localize("label_onboarding_start_playing_description")
                    else localizer.localize("label_onboarding_start_playing_logged_in_description"),
                    userLoginButtonLabel = isLoggedIn.invokeIf {
                        // Login, register and skip labels are gated on isLoggedIn, while the
                        // continue label is gated on its negation, so the two groups of buttons
                        // depend on opposite login states.
                        localizer.getWheelNotLoggedIn()
                    },
                    userRegisterButtonLabel = isLoggedIn.invokeIf {
                        localizer.getSkip()
                    },
                    userContinueButtonLabel = isLoggedIn.not().invokeIf {
                        localizer.getWheelNotLoggedIn()
                    },
                    skipButtonLabel = isLoggedIn.invokeIf {
                        localizer.getSkip()
                    },
                )
            }
            // Active limits get the remove-all button title and pending limits the cancel-all
            // title.
            18 -> (receiver as LimitStatusType)
                .let {
                    when (it) {
                        LimitStatusType.ACTIVE ->
                            (argument as PelteTroLimitMapper).formatSpannable("label_responsible_game_limit_remove_all_button_title")
                        LimitStatusType.PENDING ->
                            (argument as PelteTroLimitMapper).formatSpannable("label_responsible_game_limit_cancel_all_button_title")
                    }
                }
            19 -> (receiver as QuaveRaStats).run {
                // Only exactly one seat selects the singular key; zero or two and more seats use
                // the plural key, and the count is passed as the format argument either way.
                val labelKey = if (availableSeatsCount == 1) {
                    "games.live_casino.seats_available_singular"
                } else {
                    "games.live_casino.seats_available"
                }
                (argument as GameItemMapper).localizationManager.format(labelKey, availableSeatsCount)
            }
            // append returns the same builder, so the result is the receiver with the bullet text
            // added at its end.
            20 -> (receiver as SpannableStringBuilder)
                .append(BonusTextUtils.bulletText((argument as AvailablePromotionSingleLineRestrictionsMapper).resProvider))
            // The filter list always holds FOR_YOU first and NON_STOP second, with localized
            // names.
            21 -> (receiver as AvailablePromotionsStateMapper).let { stateMapper ->
                val filters = arrayListOf(
                    AvailablePromotionsFilter(
                        type = AvailablePromotionsFilterType.FOR_YOU,
                        name = stateMapper.formatSpannable("promotion_hub.filter.for_you"),
                    ),
                    AvailablePromotionsFilter(
                        type = AvailablePromotionsFilterType.NON_STOP,
                        name = stateMapper.formatSpannable("promotion_hub.filter.non_stop"),
                    ),
                )
                // The selected filter is the one whose type equals the argument; if none matches,
                // the first filter, FOR_YOU, is selected.
                HeaderFilterUiState(
                    filters = filters,
                    selectedFilter = filters.firstOrNull { it.type == argument as AvailablePromotionsFilterType } ?: filters.first()
                )
            }
            22 -> {
                // Builds one bonus section per welcome offer, each with a heading from the offer's
                // title and description and a list of usage rows.
                val detailsMapper = (receiver as WelcomeOfferUiMapper).welcomeOfferDetailsMapper
                val bonuses = (argument as AvailableWelcomeOfferPromotionMapperInputModel).welcomeOfferBonuses
                val input = OfferInputWrapper(bonuses)

                AvailableWelcomeOfferDetailsUiState(
                    buildList {
                        input.welcomeOfferBonuses.forEach { offer ->
                            val heading = AvailableWelcomeOfferPromotionBonusHeadingMapperInputModel(offer).let { headingInput ->
                                AvailableWelcomeOfferPromotionBonusHeadingUiState(
                                    bonusTitle = headingInput.offer.title,
                                    bonusDescription = headingInput.offer.description,
                                )
                            }
                            // The offer source provides the bonus type that picks the wagering
                            // text for every usage row of this offer.
                            val offerSource = OfferSource(offer)
                            val bonusUsageDialogMapper = detailsMapper.bonusUsagesMapper.bonusUsageDialogMapper
                            val usages = buildList {
                                // The index marks only the first usage of each offer with isFirst;
                                // every later usage gets false.
                                offer.bonuses.forEachIndexed { bonusUsageIndex, bonusUsageItem ->
                                    val dialogInput = AvailableWelcomeOfferPromotionBonusUsageDialogMapperInputModel(
                                        offerSource.offer.bonusType,
                                        bonusUsageItem,
                                    )
                                    val details = bonusUsageItem.details
                                    // Detail lines are joined with newlines before bold markers
                                    // are applied, so markers act on the whole joined text.
                                    val detailsText = TextFormatter.applyBoldMarkers(
                                        details.lines.joinToString("\n") { it.toString() }
                                    )
                                    // Sport bonuses use the sport wagering description and casino
                                    // bonuses the casino one.
                                    val wageringKey = when (dialogInput.bonusType) {
                                        WelcomeOfferBonus.BonusType.SPORT -> "bonus.active_card.description_wagering_sport"
                                        WelcomeOfferBonus.BonusType.CASINO -> "bonus.active_card.description_wagering_casino"
                                    }
                                    // Dialog content holds usage name, detail title, formatted
                                    // detail text, the wagering line and the OK button label.
                                    val dialogState = AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState(
                                        bonusUsageItem.name,
                                        details.title,
                                        detailsText,
                                        bonusUsageDialogMapper.formatSpannable(wageringKey),
                                        bonusUsageDialogMapper.formatSpannable("bonus.popup.button_ok"),
                                    )
                                    add(
                                        AvailableWelcomeOfferPromotionBonusUsageUiState(
                                            usageName = bonusUsageItem.name,
                                            usageAward = bonusUsageItem.award,
                                            isFirst = bonusUsageIndex == 0,
                                            dialogContentUiState = dialogState,
                                        )
                                    )
                                }
                            }
                            add(AvailableWelcomeOfferPromotionBonusUiState(heading, usages))
                        }
                    }
                )
            }
            23 -> {
                val profileToolbarMapper = (receiver as QuaveRaAppBarMapper).userToolbarMapper
                val inputModel = argument as QuaveRaAppBarMapperInputModel
                profileToolbarMapper.mapToProfileToolbar(
                    ProfileImageSource(
                        inputModel.user?.id?.toString(),
                        inputModel.user?.username,
                        inputModel.numberOfNewMessages,
                        inputModel.moneyNumberFormat,
                        inputModel.user?.balance,
                        inputModel.currency?.uppercase(Locale.ROOT),
                    )
                )
            }
            // Builds the responsible gambling description, then passes bold, colored clickable
            // parts to the helper; the website part is always included.
            24 -> (receiver as ExclusionStatusRepository).let { repo ->
                SpannableStringBuilder(repo.getLabel("menu_responsible_gambling_description_new")).apply {
                    com.bumptech.glide.c_2.l0(
                        this,
                        SpannablePart(
                            text = repo.getLabel("menu_responsible_gambling_part_1_new"),
                            typeface = repo.themeResolver.getBoldTypeface(),
                            textColor = repo.themeResolver.getColor(2130970937),
                            clickableId = PelteTroSpannableClickType.WEBSITE.toString(),
                        )
                    )
                    (argument as UserFeatureAccountConfig).pelteTroPhoneNumber
                        .takeIf { !it.isNullOrBlank() }
                        ?.let { phoneNumber ->
                            com.bumptech.glide.c_2.l0(
                                this,
                                SpannablePart(
                                    text = phoneNumber,
                                    typeface = repo.themeResolver.getBoldTypeface(),
                                    textColor = repo.themeResolver.getColor(2130970937),
                                    clickableId = PelteTroSpannableClickType.PHONE.toString(),
                                )
                            )
                        }
                }
            }
            // Delegates to the list mapper's empty state for the given argument.
            25 -> (receiver as BaseListMapper).emptyState(argument)
            26 -> {
                ((receiver as PelvoNorDialogFragment).viewModel as PelvoNorDialogViewModel).handleAction(
                    TextLinkClick(clickType = (argument as PelvoNorDialogContentSpannableClickType))
                )
                Unit
            }
            27 -> (argument as ProfileImageSource).run {
                // Both the number format and the balance must be present; either being null throws
                // a NullPointerException.
                moneyNumberFormat!!.run {
                    val value = balance!!
                    // Fraction digits shown for the shortened value, by magnitude
                    val fractionDigits = when {
                        value < 10_000.0 -> 2
                        value < 100_000.0 -> 2
                        value < 1_000_000.0 -> 1
                        value < 10_000_000.0 -> 2
                        else -> 1
                    }
                    when {
                        // Values below 1000, including negative balances, use the format unchanged
                        // and get no suffix.
                        value < 1000.0 -> this.format(value)
                        // Thousands are divided by 1000 with digits rounded down, for example
                        // 123,456 becomes 123.4 with one digit, and passed to the helper together
                        // with the K suffix.
                        value < 1_000_000.0 -> U_2.o(
                            ((this as DecimalFormat).clone() as DecimalFormat).apply {
                                maximumFractionDigits = fractionDigits
                                roundingMode = RoundingMode.DOWN
                            }.format(value / 1000),
                            "K",
                        )
                        else -> U_2.o(
                            ((this as DecimalFormat).clone() as DecimalFormat).apply {
                                maximumFractionDigits = fractionDigits
                                roundingMode = RoundingMode.DOWN
                            }.format(value / 1000000),
                            "M",
                        )
                    }
                }
            }
            28 -> with(argument as UserFeatureAccountConfig) {
                val helpMapper = receiver as RegistrationHelpMapper
                // The contact email is trimmed only for the check; when it matches the pattern,
                // the value is returned as configured, surrounding spaces included.
                if (Pattern.compile(
                        "^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?$"
                    )
                        .matcher(contactEmail.trim())
                        .matches()
                )
                    // Any address that fails the check, an empty one included, is replaced by the
                    // localized help email text.
                    contactEmail
                else
                    helpMapper.localizer.format("register_label_help_email_value")
            }
            else -> (receiver as ConnectivityManager).unregisterNetworkCallback(argument as NetworkAvailabilityCallback)
        }
    }
}
