/*
 * Lets one callback object stand in for many roles (Rx consumer, mapping function, event filter,
 * GetID flow listener, future resolver, Retrofit converter and Rx observer) for many screens. The
 * integer kind fixed at construction picks the branch that accept, apply and test run, and target
 * is cast to whatever type that branch expects. The converter, future-resolver and observer
 * methods ignore kind and always cast target to a single type. A kind paired with a target of the
 * wrong type fails with ClassCastException only when the method is called, not at construction.
 * Apart from kind and target the handler keeps no state of its own.
 */
package app.emptystate

import account.AccountUiState
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import config2.AppConfig
import appconfig.BonusConfig
import balance.BalanceMapper
import balancemodel.BalanceUiState
import cardoverlay.BaseCardOverlayFragment
import app.mappers.BaseRxFragment
import app.ui.ButtonUiState
import callbacks.StreamCallbacks
import androidx.core.util.Preconditions
import com.bumptech.glide.SharedUtils
import com.bumptech.glide.c_2
import com.google.crypto.tink.shaded.protobuf.U_2
import com.sdk.getidlib.app.common.receivers.BroadcastReceiverListener
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.internal.GetIDError
import com.norrivia.analytics.model.ScreenOpenGamingLottoOpen
import com.norrivia.common.flag.RemoteFlagMapperInputModel
import com.norrivia.common.view.input.NorriviaTwoSelectionsInputView
import com.norrivia.menu.notifications.pager.models.NotificationsPageType
import com.norrivia.menu.settings.usagestatistics.models.SettingsUsageStatisticsState
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import app.navigation4.ConfigSnapshot
import devicequirks.ConfigQuirk
import quirks.DeviceQuirks
import devicequirks.ValueQuirk
import empty.screen.EmptyScreenUiState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import featureconfig.FeatureConfig
import io.reactivex.rxjava3.functions.Consumer
import events.EventFilter
import io.reactivex.rxjava3.functions.Function
import futures.ChainedFuture
import getid.BaseFragment
import getid.GetIdPresenter
import getid.GetIdView
import retrofit2.Response
import retrofit2.Converter
import okhttp3.ResponseBody
import java.util.Optional
import app.poland.kyc.TelvaRoFormFragment as KycFormFragment
import app.poland.kyc.StateUpdater as ScrollToPosition
import app.ui.binding2.KycFormBinding
import app.telvaro.TelvaRoFormUiState as KycFormUiState
import app.telvaro.TelvaRoFormInputStateUiState
import app.telvaro.TelvaRoFormPickerStateUiState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormPickerType
import kycoverview.KycOverviewMapper
import kycoverviewitems.KycOverviewItem
import kycoverviewmodel.GetIdOverviewContent
import kycoverviewmodel.KycOverviewContent
import kycoverviewmodel.KycOverviewInput
import kycoverviewmodel.KycOverviewUiState
import events.LaunchEvent
import app.remotemessages.RemoteMessagesManager
import app.remotemessages.model.RemoteMessage
import localization.LocalizationManager
import analytics.lotto.LottoOpenAnalyticsTracker
import base.list.BaseUiMapper
import notificationsmapping.NotificationsPagerMapper
import notificationspager.NotificationsPagerInput
import notifications5.NotificationsPagerUiState
import notifications5.NotificationsPage
import org.joda.time.DateTime
import org.joda.time.Days
import app.lambda.initialCountryUpdate
import phoneprefix.PhonePrefixItem
import phoneprefix.PhonePrefixMapper
import app.phoneprefix.PhonePrefixUiState
import phoneprefixdata.PhonePrefixesResponse
import quirks.Quirks
import registration3.BaseRegistrationPresenter
import logging.Log2
import app.snackbar3.SnackbarInfo
import registration.step.RegistrationViewModel
import registrationview.RegistrationView
import retrofit2.adapter.rxjava3.Result
import spans.CustomTypefaceSpan
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.clicklisteners.SettingsUsageStatisticsFragment
import app.clicklisteners.SettingsUsageStatisticsViewModel
import usagestatistics.SettingsUsageStatisticsUiState
import usagestatsmodel.UsageStatisticsToggleUiState
import account.User
import app.consent.UserRepository
import userformat.UserFormatter
import session.SessionState
import app.integration.UserStateProvider
import util.CommonUtils
import app.common.util.CommonUtils as ViewUtils
import app.welmerix.WelmeRixPresenter
import welcomebonusmapping.WelmeRixListBuilder
import welcomebonusmodel.WelmeRixHeader
import welcomebonusmodel.WelmeRixItemsInput
import welcomebonusmodel.WelmeRixUiState

/**
 * Callback shared by several screens: [kind] selects which behaviour each method runs
 * and [target] is the object that behaviour acts on.
 */
class MultiplexedHandler(
    val kind: Int,
    @JvmField
    val target: Any?
) : Consumer<Any>,
    Function<Any, Any>,
    EventFilter<Any>,
    BroadcastReceiverListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    StreamCallbacks,
    Converter<ResponseBody, Any?>,
    Observer<Any> {

    /**
     * Kind 0 matches no explicit case, so accept, apply and test all take their default branches.
     * Three lazy values, indices 0 to 2, are built around this handler: the empty-state
     * illustrations of EmptyStateFactory.
     */
    constructor(localizationManager: LocalizationManager) :
        this(0, localizationManager) {
        lazy(EmptyStateFactory(this, 0))
        lazy(EmptyStateFactory(this, 1))
        lazy(EmptyStateFactory(this, 2))
    }

    /**
     * Kind 3 has no explicit case in accept, apply or test, so each of them falls through to its
     * else branch with the ConfigQuirk looked up on the device quirks as target.
     */
    constructor() : this(3, DeviceQuirks.quirks.get(ConfigQuirk::class.java))

    /**
     * Kind 2 also has no case of its own and takes the else branches; the safe call leaves target
     * null when the given quirks hold no ValueQuirk.
     */
    constructor(quirks: Quirks) : this(2, quirks.get(ValueQuirk::class.java)?.value)

    /**
     * Picks the branch by kind. Any kind without a case, such as 0, 2 or 3, restores card overlay
     * state from the received value.
     */
    override fun accept(scopeName: Any) {
        when (kind) {
            1 -> {
                // The cast is unchecked, so a list of some other element type fails only when an
                // element is read below.
                val state = scopeName as List<PhonePrefixUiState>
                // The source marks no prefix selected, so the first of the sorted list is the
                // default then (as the registration flow's view model takes it); an empty list
                // still throws NoSuchElementException.
                val item = state.firstOrNull { it.selected } ?: state.first()
                (target as BaseRegistrationPresenter).stateRelay.updateState(initialCountryUpdate(item))
            }
            // Kind 5 hands the whole usage-statistics state to the fragment, which does all the
            // rendering.
            5 -> {
                (target as SettingsUsageStatisticsFragment).render(scopeName as SettingsUsageStatisticsUiState)
            }
            // Kind 6 turns a registration error into a snackbar: it logs the error, maps it to
            // field errors, and uses those field errors to build the message text.
            6 -> {
                val error = scopeName as Throwable
                val presenter = target as BaseRegistrationPresenter
                Log2.e(error)
                // A presenter with no attached view returns null here, and casting null to the
                // non-null RegistrationView throws NullPointerException before any snackbar is
                // shown.
                val view = presenter.view() as RegistrationView
                val parameters = presenter.mapErrorToFieldErrors(error)
                val message = presenter.mapper.getErrorMessage(error, parameters)
                view.showSnackbar(SnackbarInfo(message = message))
            }
            // Kind 8 ignores the received value; the emission only triggers the clearing of stored
            // promo codes.
            8 -> {
                (target as RegistrationViewModel).promoCodeStore.clearStoredPromoCodes()
            }
            11 -> {
                // Kind 11 reads the third element of the launch event and stores the result of
                // copy() on the fragment, not the event's snapshot object itself.
                val config = (scopeName as LaunchEvent).third as ConfigSnapshot
                (target as BaseRxFragment<*, *>).config = config.copy()
            }
            // Kind 13 passes the received list to the manager unchanged. The element type is not
            // checked by this cast.
            13 -> {
                (target as RemoteMessagesManager).publishMessages(scopeName as List<RemoteMessage>)
            }
            // Kind 17 finishes the hosting activity. When the fragment is not attached, activity
            // is null and nothing happens.
            17 -> {
                ((target as GetIdPresenter).view() as GetIdView as BaseFragment<*>).activity?.finish()
            }
            // Kind 23 renders the KYC form state onto the fragment's views in one pass.
            23 -> {
                val uiState = scopeName as KycFormUiState
                val fragment = target as KycFormFragment
                val binding = fragment.binding as KycFormBinding?
                if (binding != null) {
                    // Each flag maps true to VISIBLE and false to GONE, so hidden sections take no
                    // layout space.
                    binding.descriptionView.visibility = if (uiState.descriptionVisible) View.VISIBLE else View.GONE
                    binding.documentInfoSection.visibility = if (uiState.documentInfoSectionTitleVisible) View.VISIBLE else View.GONE
                    binding.idOrPassportView.visibility = if (uiState.idOrPassportInputVisible) View.VISIBLE else View.GONE
                    binding.cityPicker.visibility = if (uiState.cityPickerVisible) View.VISIBLE else View.GONE
                    binding.cityInputView.visibility = if (uiState.cityInputVisible) View.VISIBLE else View.GONE
                    binding.zipView.visibility = if (uiState.zipInputVisible) View.VISIBLE else View.GONE
                    binding.addressView.visibility = if (uiState.addressInputVisible) View.VISIBLE else View.GONE
                    // Only input types that have a view registered in textInputViews are updated;
                    // validation entries without a view are skipped silently. Every input gets the
                    // same enabled flag.
                    for ((key, fieldState) in uiState.inputValidations as Map<TelvaRoFormInputTextType, TelvaRoFormInputStateUiState>) {
                        val input = fragment.textInputViews[key]
                        if (input != null) {
                            input.setState(fieldState.state, fieldState.errorMessage)
                            input.isEnabled = uiState.inputsAndPickersEnabled
                        }
                    }
                    // Pickers get their displayed value first, then their state and the shared
                    // enabled flag. Types missing from pickerViews are skipped.
                    for ((key, fieldState) in uiState.pickerValidations as Map<TelvaRoFormPickerType, TelvaRoFormPickerStateUiState>) {
                        val input = fragment.pickerViews[key]
                        if (input != null) {
                            input.text = fieldState.value
                            // Only two-selection pickers have a second line of text, so the second
                            // value is dropped for every other picker.
                            if (input is NorriviaTwoSelectionsInputView) {
                                input.secondText = fieldState.secondValue
                            }
                            // Pickers are given no error message, unlike text inputs, so they show
                            // only the state.
                            input.setState(fieldState.state, null)
                            input.isEnabled = uiState.inputsAndPickersEnabled
                        }
                    }
                    binding.submitButton.setLoading(uiState.submitLoading)
                    binding.submitButton.isEnabled = uiState.submitEnabled
                    // A pending scroll is applied once. It waits for the next global layout, so it
                    // runs after the visibility changes above have been laid out, and it is
                    // cleared here so later renders do not scroll again.
                    val scrollPosition = fragment.scrollPosition
                    if (scrollPosition != null) {
                        ViewUtils.onGlobalLayout(binding.scrollView, ScrollToPosition(binding, scrollPosition, 0))
                        fragment.scrollPosition = null
                    }
                }
            }
            else -> {
                (target as BaseCardOverlayFragment<*, Any?>).restoreState(scopeName)
            }
        }
    }

    /**
     * Maps an input to a UI state by kind. Any kind without a case builds the welcome-bonus screen
     * state.
     */
    override fun apply(t1: Any): Any {
        return when (kind) {
            4 -> {
                // Kind 4 builds the usage-statistics toggle from localized name and description
                // labels plus the current enabled flag.
                val state = t1 as SettingsUsageStatisticsState
                val localizationManager = (target as SettingsUsageStatisticsViewModel).mapper.localizationManager
                val isEnabled = state.isEnabled
                UsageStatisticsToggleUiState(
                    localizationManager.localize("label_usage_statistics_settings_toggle_name"),
                    isEnabled,
                    localizationManager.localize("label_usage_statistics_settings_toggle_description")
                )
            }
            7 -> {
                // Kind 7 maps a user to the account state. The first field is true for any
                // non-guest user, the username is null when details are absent, and the info flag
                // comes from the provider's feature config.
                val user = t1 as User
                AccountUiState(
                    !user.isGuest,
                    user.userId,
                    user.details?.username,
                    UserFormatter.displayName(user),
                    user.sessionId,
                    CommonUtils.getBalance(user),
                    user.account.currency,
                    ((target as UserStateProvider).featureConfig as FeatureConfig).isAccountInfoEnabled
                )
            }
            // Kind 12 builds the notifications pager: one localized tab per page type, in input
            // order, plus the screen title.
            12 -> {
                val input = t1 as NotificationsPagerInput
                val mapper: BaseUiMapper = target as NotificationsPagerMapper
                val tabs = input.pageTypes.map { type ->
                    val key = when (type) {
                        NotificationsPageType.MATCHES -> "label_notifications_tab_matches"
                        NotificationsPageType.FAVOURITES -> "label_notifications_tab_favourites"
                    }
                    NotificationsPage(type, mapper.localize(key))
                }
                val title = mapper.localized("navigation_label_notifications")
                // An empty-state screen is attached only when notifications are disabled;
                // otherwise the pager state carries null and the tabs are shown.
                val emptyState = if (input.notificationsDisabled) {
                    EmptyScreenUiState(
                        imageAttr = 2130970008,
                        title = mapper.localize("empty_screen_notifications_disabled_title"),
                        description = mapper.localize("empty_screen_notifications_disabled_description"),
                        buttonLabel = mapper.localize("empty_screen_notifications_disabled_review"),
                    )
                } else {
                    null
                }
                // The tabs are passed as a new ArrayList built from the mapped list.
                NotificationsPagerUiState(title, ArrayList(tabs), emptyState)
            }
            16 -> {
                // Kind 16 builds the KYC overview. The country type's ordinal picks one of three
                // layouts: ordinal 1, ordinal 2, or any other value.
                val input = t1 as KycOverviewInput
                val mapper = target as KycOverviewMapper
                val localizationManager = mapper.localizationManager
                val config = input.config
                val user = input.user
                when (input.countryType.ordinal) {
                    1 -> {
                        // Stays "-" when details, the registration date or the configured deadline
                        // is missing. Otherwise it holds whole days left until the deadline,
                        // floored at 0. Example: registered 10 days ago with a 30-day deadline
                        // gives 20; registered 40 days ago gives -10, clamped to 0.
                        var remainingDays: Any = "-"
                        val details = user.details
                        if (details != null) {
                            val registrationDate = details.registrationDate
                            if (registrationDate != null) {
                                val deadlineDays = config.kycDeadlineDays
                                val days = if (deadlineDays != null) {
                                    maxOf(0, Days.daysBetween(DateTime(), registrationDate.plusDays(deadlineDays)).days)
                                } else {
                                    null
                                }
                                if (days != null) {
                                    remainingDays = days
                                }
                            }
                        }
                        // The deadline is read again to fill the description. With no deadline
                        // configured, the label is localized with no arguments at all.
                        val deadlineDays = config.kycDeadlineDays
                        val descriptionArgs: Array<Any> = if (deadlineDays != null) arrayOf(deadlineDays) else arrayOf()
                        val description = SpannableStringBuilder()
                            .append(localizationManager.localize("label_kyc_dynamic_description_1", *descriptionArgs))
                        c_2.q(description)
                        val remainingDaysText = localizationManager.localize("label_croatia_kyc_description_1_remaining_days", remainingDays)
                        val resourceProvider = mapper.resourceProvider
                        c_2.p(
                            description,
                            remainingDaysText,
                            CustomTypefaceSpan(resourceProvider.getTypeface(2130970467), null),
                            ForegroundColorSpan(resourceProvider.getColor(2130970930))
                        )
                        c_2.q(description)
                        // append returns the same builder, so fullDescription is the description
                        // built above with the second paragraph added at the end.
                        val fullDescription = description.append(localizationManager.localize("label_croatia_kyc_description_2"))
                        // The document title reads passport unless the user and config have an ID
                        // card. The description below uses the ID card text in both cases.
                        val documentTitle = if (!CommonUtils.hasIdCard(user, config)) {
                            localizationManager.localize("register_overview_passport_title")
                        } else {
                            localizationManager.localize("register_overview_id_card_title")
                        }
                        val documentItem = KycOverviewItem(
                            2131231714,
                            localizationManager.localize("register_overview_id_card_description"),
                            documentTitle
                        )
                        val ibanTitle = localizationManager.localize("register_overview_iban_title")
                        val ibanItem = KycOverviewItem(
                            2131231437,
                            localizationManager.localize("register_overview_iban_description"),
                            ibanTitle
                        )
                        val gdprTitle = localizationManager.localize("register_overview_gdpr_title")
                        val gdprItem = KycOverviewItem(
                            2131231501,
                            localizationManager.localize("register_overview_gdpr_description"),
                            gdprTitle
                        )
                        // The content for ordinal 1 has no separate title, puts the styled
                        // description in second place, and is the only layout that includes the
                        // IBAN item.
                        val content = KycOverviewContent(
                            "",
                            fullDescription,
                            documentItem,
                            ibanItem,
                            gdprItem,
                            localizationManager.localize("label_kyc_overview_continue")
                        )
                        // Both KYC layouts fill the first content slot and leave the GetID one
                        // null with mode 2; the GetID branch does the opposite with mode 1. So
                        // exactly one content object is set.
                        KycOverviewUiState(content, null, 2)
                    }
                    // Ordinal 2 uses plain localized title and description, always the ID card
                    // item, and no IBAN item, which is passed as null.
                    2 -> {
                        val title = localizationManager.localize("register_kyc_overview_title")
                        val description = localizationManager.localize("register_kyc_overview_description")
                        val documentTitle = localizationManager.localize("register_overview_id_card_title")
                        val documentItem = KycOverviewItem(
                            2131231714,
                            localizationManager.localize("register_overview_id_card_description"),
                            documentTitle
                        )
                        val gdprTitle = localizationManager.localize("register_overview_gdpr_title")
                        val gdprItem = KycOverviewItem(
                            2131231501,
                            localizationManager.localize("register_overview_gdpr_description"),
                            gdprTitle
                        )
                        val content = KycOverviewContent(
                            title,
                            description,
                            documentItem,
                            null,
                            gdprItem,
                            localizationManager.localize("label_kyc_overview_continue")
                        )
                        KycOverviewUiState(content, null, 2)
                    }
                    else -> {
                        // Other ordinals get the GetID layout. Here the remaining days are null
                        // unless both the registration date and the deadline exist, and the result
                        // is floored at 0 the same way as above.
                        val registrationDate = user.details?.registrationDate
                        val deadlineDays = config.kycDeadlineDays
                        val remainingDays = if (registrationDate != null && deadlineDays != null) {
                            maxOf(0, Days.daysBetween(DateTime(), registrationDate.plusDays(deadlineDays)).days)
                        } else {
                            null
                        }
                        val title = localizationManager.localize("label_get_id_header_title")
                        val subtitle = localizationManager.localize("label_get_id_header_subtitle")
                        val remainingDaysItem = KycOverviewItem(
                            2131232480,
                            localizationManager.localize("label_get_id_remaining_days"),
                            null
                        )
                        // The days text is null only when no deadline is configured. With a
                        // deadline but no registration date it shows "-" followed by the suffix;
                        // with 20 days left it reads "20" and the suffix joined by one space.
                        val remainingDaysText = if (config.kycDeadlineDays != null) {
                            val daysText = remainingDays?.toString() ?: "-"
                            String.format("%s %s", daysText, localizationManager.localize("label_days_suffix"))
                        } else {
                            null
                        }
                        val withdrawalItem = KycOverviewItem(
                            2131231482,
                            localizationManager.localize("label_get_id_withdrawal_enabled"),
                            null
                        )
                        val documentItem = KycOverviewItem(
                            2131231714,
                            localizationManager.localize("label_get_id_card_passport"),
                            null
                        )
                        val durationItem = KycOverviewItem(
                            2131232485,
                            localizationManager.localize("label_get_id_two_minutes"),
                            null
                        )
                        val personalDataItem = KycOverviewItem(
                            2131231499,
                            localizationManager.localize("label_get_id_personal_data"),
                            null
                        )
                        val buttonText = localizationManager.localize("label_get_id_button_start")
                        // The loading flag comes from the GetID status, so the start button can
                        // reflect a request already in progress.
                        val content = GetIdOverviewContent(
                            title,
                            subtitle,
                            remainingDaysItem,
                            remainingDaysText,
                            withdrawalItem,
                            documentItem,
                            durationItem,
                            personalDataItem,
                            buttonText,
                            input.getIdStatus.isLoading
                        )
                        KycOverviewUiState(null, content, 1)
                    }
                }
            }
            // Kind 20 takes a pair of balance items and app config. The session's active flag is
            // read at mapping time, so it is not updated until the next emission.
            20 -> {
                val pair = t1 as Pair<*, *>
                val items = pair.first as List<*>
                val config = pair.second as AppConfig
                BalanceUiState(
                    config.isWalletEnabled,
                    items,
                    ((target as BalanceMapper).sessionState as SessionState).isActive(),
                    config.currency,
                    config.currencyFormat,
                    config.currencySymbol,
                    config.isBonusAccountEnabled
                )
            }
            // Kind 22 maps a prefixes response and an optional language into the phone-prefix
            // list.
            22 -> {
                val pair = t1 as Pair<*, *>
                val data = pair.first as PhonePrefixesResponse
                // A null language is sent to the flag mapper as an empty string through orEmpty.
                val language = pair.second as String?
                val items = data.prefixes.mapNotNull { apiPrefix ->
                    val dialCode = apiPrefix.dialCode ?: return@mapNotNull null
                    // Any prefix missing its dial code, country name or country code is dropped
                    // from the list rather than shown incomplete.
                    val countryName = apiPrefix.countryName ?: return@mapNotNull null
                    val countryCode = apiPrefix.countryCode ?: return@mapNotNull null
                    val mapper = target as PhonePrefixMapper
                    // A prefix whose country code has no entry in the flag names is dropped as
                    // well, so every listed item has a flag.
                    val flagName = mapper.flagNames.value[apiPrefix.countryCode] ?: return@mapNotNull null
                    // An item is selected only when the response marks it true; a null selected
                    // value counts as not selected.
                    PhonePrefixItem(
                        dialCode,
                        countryName,
                        countryCode,
                        mapper.flagMapper.map(RemoteFlagMapperInputModel(flagName, language.orEmpty())),
                        apiPrefix.selected == true
                    )
                }
                // The name is written out in full because app.phoneprefix.PhonePrefixUiState is
                // imported under the same simple name.
                phoneprefix.PhonePrefixUiState(items)
            }
            else -> {
                // The default branch builds the welcome-bonus screen from the launch event's three
                // parts: available bonuses, bonus config and the current bonus state.
                val event = t1 as LaunchEvent
                val bonuses = event.first as List<AvailableBonus>
                val bonusConfig = event.second as BonusConfig
                val bonusState = event.third as WelmeRixState
                val mapper = (target as WelmeRixPresenter).mapper
                // All three parts go to the items mapper in one input. Its result supplies both
                // the list content and the submit button state used below.
                val mappedItems = mapper.itemsMapper.map(WelmeRixItemsInput(bonuses, bonusConfig, bonusState))
                val backgroundUrl = U_2.o(bonusConfig.staticImageUrl, "bonus/bonus_splash_background.png")
                val header = WelmeRixHeader(
                    backgroundUrl,
                    mapper.localize("bonus.welcome_offer.title"),
                    mapper.localize("bonus.welcome_offer.large_title"),
                    mapper.localize("bonus.welcome_offer.subtitle"),
                    ButtonUiState(mapper.localizeString("bonus.welcome_offer.go_super_button"))
                )
                WelmeRixUiState(header, WelmeRixListBuilder.build(mappedItems), mappedItems.submitButtonUiState)
            }
        }
    }

    /**
     * Delegates to the converter held in target and wraps its result in Optional, so a null body
     * result becomes Optional.empty instead of null.
     */
    override fun convert(value: ResponseBody): Any? {
        return Optional.ofNullable((target as Converter<ResponseBody, *>).convert(value))
    }

    /**
     * Hands the completer to the chained future. A second call finds a completer already set and
     * fails the checkState with IllegalStateException. The returned string serves only as a debug
     * tag for the adapter's future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val chain = target as ChainedFuture
        Preconditions.checkState(chain.completer == null, "The result can only set once!")
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    /**
     * Completion is forwarded unchanged.
     */
    override fun onComplete() {
        (target as Observer<Any>).onComplete()
    }

    /**
     * A non-null error is turned into a Result error value followed by completion, so downstream
     * sees a result rather than the error. A null error is rejected with NullPointerException,
     * which, like anything thrown by onNext, goes to the observer's onError instead.
     */
    override fun onError(error: Throwable) {
        val observer = target as Observer<Any>
        try {
            if (error == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(Result.error<Any>(error))
        } catch (deliveryError: Throwable) {
            // If onError itself throws, fatal errors are rethrown by throwIfFatal and anything
            // else is reported to RxJavaPlugins together with the delivery error.
            try {
                observer.onError(deliveryError)
            } catch (innerError: Throwable) {
                Exceptions.throwIfFatal(innerError)
                RxJavaPlugins.onError(CompositeException(deliveryError, innerError))
            }
            return
        }
        // Reached only when the error value was delivered; when delivery threw, the early return
        // skips completion because the observer has already been given an error.
        observer.onComplete()
    }

    /**
     * Only the presence of a response matters: a null one throws NullPointerException before the
     * observer is reached, and any other response is forwarded wrapped in a Result.
     */
    override fun onNext(value: Any) {
        if ((value as Response<*>?) == null) {
            throw NullPointerException("response == null")
        }
        (target as Observer<Any>).onNext(Result.response(value as Response<*>))
    }

    /**
     * The disposable is passed through unchanged, so disposing downstream reaches the upstream
     * source directly.
     */
    override fun onSubscribe(subscription: Disposable) {
        (target as Observer<Any>).onSubscribe(subscription)
    }

    /**
     * Filters events by kind. Any kind without a case compares lotto screen events with the
     * tracker's state.
     */
    override fun test(address: Any): Boolean {
        val t = address
        return when (kind) {
            14 -> {
                // Kind 14 lets eligibility data through unless it is restricted for the transfer
                // type held in target.
                !SharedUtils.isRestricted(t as DepositEligibilityData, target as MoneyTransferType)
            }
            18 -> {
                (t as String?) != ""
            }
            else -> {
                // Events equal to the tracker's default screen event are dropped, so only a newly
                // pushed one is tracked.
                val filter = target as LottoOpenAnalyticsTracker
                (t as ScreenOpenGamingLottoOpen?) != filter.screenOpenState
            }
        }
    }

    /**
     * Cancelling the verification flow leaves the screen as it is.
     */
    override fun verificationFlowCancel() {}

    /**
     * On completion the user is refreshed through the presenter's repository before the hosting
     * activity is finished. A detached fragment has no activity, and then only the refresh runs.
     */
    override fun verificationFlowComplete(application: GetIDApplication) {
        val flowData = (target as BaseFragment<*>).presenter.value as GetIdPresenter
        (flowData.userRepository as UserRepository).refreshUser()
        (flowData.view() as GetIdView as BaseFragment<*>).activity?.finish()
    }

    /**
     * A failed verification flow is ignored here; no error is shown and the screen stays open.
     */
    override fun verificationFlowFail(error: GetIDError) {}

    override fun verificationFlowStart() {}
}
