/*
 * Builds localized screen and dialog state objects, or runs a few side effects, depending on an
 * integer id and one owner object given at construction. Most branches cast the owner, take its
 * mapper or localization manager, and turn fixed keys into text through formatSpannable or
 * localized, returning a single state object. Some branches first pass a SpannableStringBuilder
 * and SpannablePart values to c_2 before the builder goes into the state. Branches 7, 18, 19 and
 * 23 work instead on a session store, a Runnable, a Room insertion statement or an image file. The
 * instance keeps only the two constructor values, so every call reads the owner again.
 */
package app.clicklisteners

import android.text.SpannableString
import android.text.SpannableStringBuilder
import localization5.PelvaLix
import activationstate.ActivationUiState
import config2.AppConfig
import ixleto.IxleToDialogPresenter
import app.moneytransfer.IxleToDialogUiState
import app.bottomnavigation.BottomNavItem
import app.bottomnavigation.BottomNavigationUi
import analytics.AnalyticsDaos
import transactioncancel.TransactionCancelDialogPresenter
import transactionstate.CancelWithdrawalState
import app.changepassword.ChangePasswordViewModel
import app.changepassword2.ChangePasswordUiState
import app.lorrario.ui.FenretiaAccountPresenter
import app.changedetails.LorraRioUiState
import simpledialog.SimpleDialogPresenter
import app.kyc.dialog.ExitKycDialogUiState
import exclusiondialog.ExclusionDialogHost
import app.exclusion.dialog.ExclusionDialogUiState
import forgotpassword.ForgotPasswordPresenter
import app.auth.forgotpassword.ForgotPasswordUiState
import menu.help.HelpPresenter
import app.dispatch7.IdentityVerificationPresenter
import idverificationtoolbar.IdVerificationToolbarHost
import app.idverificationintro.IdVerificationIntroViewModel
import app.idverificationintromodel.IdVerificationIntroUiState
import app.idverificationmodel.IdVerificationToolbarState
import imaging.ImageEncoder
import app.progress.ItemPickerPresenter
import itempicker2.ItemPickerUiState
import app.menu.MenuPresenter
import user.limits.LimitListViewModel
import settings.language.SettingsLanguageSelectorFragmentUiState
import app.common.util.toLimitType
import app.limitlist.model.LimitTitleState
import app.login.LoginViewModel
import app.login2.LoginUiState
import app.main.navigation.MainScreenPresenter
import app.main.MainActivityUiState
import app.privacysettings.PrivacySettingsPresenter
import uimodel.ContactPreferencesState
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import settings.notifications.SettingsNotificationsPresenter
import settings.notifications3.SettingsNotificationsDisabledUiState
import settings.notifications3.SettingsNotificationsFragmentUiState
import app.poland.kyc.TelvaRoFormPresenter
import app.telvaro.TelvaRoFormStaticUiState
import referral.ReferAFriendDialogViewModel
import referafriend2.ReferAFriendTypeResolver
import referafriend.ReferAFriendDialogUiState
import app.responsibleplay.ResponsiblePlayViewModel
import app.responsibleplaymodel.ResponsiblePlayState
import analytics.session.SessionStore
import menu.MenuPresenter as SettingsMenuPresenter
import menu.state.NavigationSettingsState
import app.menu3.NotificationSettingsSocialPresenter
import app.settingsnotifications.SettingsNotificationsSocialFragmentUiState
import app.text.spans.SpannablePart
import app.user.session.VerificationDocument
import usagestatistics.SettingsUsageStatisticsUiState
import app.util.CommonUtils
import peltetro.dialog.PelteTroDialogUiState
import com.bumptech.glide.c_2
import com.google.android.gms.tasks.Tasks
import com.norrivia.games.ui.main.model.MainBottomNavigationItem
import com.norrivia.menu.help.models.HelpFragmentUiState
import com.norrivia.user.data.rest.model.LimitType
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.verification.identity.model.IdentityVerificationState
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Dispatches on _id to one of many fixed tasks. Each id expects _this to be one particular type,
 * and a wrong pairing fails with ClassCastException only when call runs, not at construction.
 * Results are UI state objects, null for the side-effect tasks, or the value from
 * Tasks.forResult.
 */
class UiStateCallable (
    @JvmField val _id: Int,
    @JvmField val _this: Any?
) : Callable<Any?> {
    /**
     * Every id not listed below, including negatives and values above 27, falls into the else
     * branch and is treated as a SimpleDialogPresenter. IOException is declared for callers, and
     * any exception from a branch propagates out of call unchanged.
     */
    @Throws(IOException::class)
    override fun call(): Any? = when (_id) {
        // Usage statistics screen: only the toolbar title is built, from one key through the view
        // model's mapper.
        0 -> {
            with((_this as SettingsUsageStatisticsViewModel).mapper) {
                SettingsUsageStatisticsUiState(
                    toolbarTitle = localizationManager.formatSpannable("label_usage_statistics_settings_title"),
                )
            }
        }

        // The identity verification toolbar uses the same title key as branches 2 and 6, so
        // changing that key's text changes all three screens.
        1 -> {
            with((_this as IdVerificationToolbarHost).mapper) {
                IdVerificationToolbarState(
                    title = localizationManager.formatSpannable("label_id_verification_title_toolbar"),
                )
            }
        }

        // Only fixed labels are produced here, grouped into document, personal and bank sections
        // plus a continue action. No user input or argsData is read from the presenter.
        2 -> {
            with((_this as TelvaRoFormPresenter).mapper) {
                TelvaRoFormStaticUiState(
                    title = localizationManager.formatSpannable("label_id_verification_title_toolbar"),
                    description = localizationManager.formatSpannable("label_id_verification_instruction_for_strangers"),

                    documentInfoSectionTitle = localizationManager.formatSpannable("label_kyc_poland_form_section_document_info"),
                    idOrPassportHint = localizationManager.formatSpannable("register_hint_idcard_or_passport_number"),

                    personalInfoSectionTitle = localizationManager.formatSpannable("label_kyc_poland_form_section_personal_info"),
                    countyHint = localizationManager.formatSpannable("register_hint_county"),
                    cityHint = localizationManager.formatSpannable("register_hint_city"),
                    zipHint = localizationManager.formatSpannable("register_hint_zip_code"),
                    addressHint = localizationManager.formatSpannable("register_hint_home_address"),
                    phoneHint = localizationManager.formatSpannable("register_hint_phone"),

                    bankInfoSectionTitle = localizationManager.formatSpannable("label_kyc_poland_form_section_bank_info"),
                    bankNumberHint = localizationManager.formatSpannable("register_hint_bank_account_number"),
                    submitAction = localizationManager.formatSpannable("label_kyc_overview_continue"),
                )
            }
        }

        3 -> {
            // This branch takes the presenter's stateMapper, not a mapper, which supplies both
            // localizationManager and resProvider.
            with((_this as PrivacySettingsPresenter).stateMapper) {
                // The base privacy text is wrapped in a SpannableStringBuilder before c_2.l0 gets
                // it, and that same builder object is what goes into generalConsentText.
                val privacyText =
                    SpannableStringBuilder(localizationManager.formatSpannable("label_gdpr_general_privacy"))
                        .also {
                            // Turns the link parameter into a styled link to the privacy page
                            c_2.l0(
                                it,
                                SpannablePart(
                                    text = localizationManager.formatSpannable("label_gdpr_link_param"),
                                    typeface = resProvider.getTypeface(2130970467),
                                    textColor = resProvider.getColor(2130970937),
                                    clickableId = "privacy",
                                ),
                            )
                        }

                // generalConsentText carries the spanned builder, not a plain formatted string, so the
                // styled link span is kept.
                ContactPreferencesState(
                    toolbarTitle = localizationManager.formatSpannable("bonus_comms.settings.marketing_consent"),
                    generalConsentText = privacyText,
                    titleText = localizationManager.formatSpannable("label_contact_preferences_description"),
                    myMessagesText = localizationManager.formatSpannable("bonus_comms.inbox.my_messages"),
                    emailText = localizationManager.formatSpannable("label_contact_preferences_email"),
                    smsText = localizationManager.formatSpannable("label_contact_preferences_sms"),
                    phoneText = localizationManager.formatSpannable("label_contact_preferences_phone"),
                    whatsAppText = localizationManager.formatSpannable("label_contact_preferences_whatsapp"),
                    submitButtonText = localizationManager.formatSpannable("label_submit_privacy_settings_button"),
                    successMessage = localizationManager.formatSpannable("label_did_change_privacy_settings_message"),
                )
            }
        }

        4 -> {
            // The presenter itself is the receiver because the branch needs both its mapper and
            // its argsData.
            with(_this as IxleToDialogPresenter) {
                val localizationManager = mapper.localizationManager
                val source = argsData

                // For bonusNames A and B, the builder gets the base description, then c_2.n and "-
                // A", then c_2.n and "- B", then two c_2.n calls and the support text. With an
                // empty list only the base text, the two calls and the support text remain.
                val description =
                    SpannableStringBuilder(localizationManager.formatSpannable("label_popup_withdraw_lose_bonus_description")).apply {
                        // The bonusNames order is kept, and each name is appended as its raw
                        // string after a dash, with no localization lookup.
                        for (bonus in source.bonusNames) {
                            c_2.n(this)
                            append("- $bonus")
                        }
                        c_2.n(this)
                        c_2.n(this)
                        append(localizationManager.formatSpannable("label_popup_withdraw_lose_bonus_support"))
                    }

                // Only description carries the built-up builder. Title and both button labels are
                // single formatted keys.
                IxleToDialogUiState(
                    title = localizationManager.formatSpannable("label_popup_withdraw_lose_bonus_title"),
                    description = description,
                    cancelButtonLabel = localizationManager.formatSpannable("label_popup_cancel"),
                    submitButtonLabel = localizationManager.formatSpannable("label_popup_withdraw_lose_bonus_button_proceed"),
                )
            }
        }

        5 -> {
            with(_this as ExclusionDialogHost) {
                val localizationManager = mapper.localizationManager
                // argsData gives the exclusion type for the ordinal switch and, in the timeout
                // case, the lockedUntil date.
                val source = argsData

                // Ordinals of the exclusion type: 0 timeout, 1 and 2 self exclusion, 3 account closure
                when (source.type.ordinal) {
                    0 -> {
                        // lockedUntil may be null. The subtitle then gets an empty string instead
                        // of a date formatted with the full month name, two-digit day and
                        // four-digit year.
                        val backEndDate = source.lockedUntil
                        ExclusionDialogUiState(
                            title = localizationManager.formatSpannable("label_responsible_game_timeout_popup_title"),
                            topText = localizationManager.formatSpannable(
                                "label_responsible_game_timeout_popup_subtitle",
                                backEndDate?.toString("MMMM dd, yyyy") ?: "",
                            ),
                            middleText = SpannableString.valueOf(
                                localizationManager.formatSpannable("label_responsible_game_timeout_popup_description")
                            ),
                            bottomTextList = listOf(
                                "label_responsible_game_deactivation_consequence_login",
                                "label_responsible_game_deactivation_consequence_sports_betting",
                                "label_responsible_game_deactivation_consequence_games_betting",
                                "label_responsible_game_deactivation_consequence_deposit",
                                "label_responsible_game_deactivation_consequence_withdrawal",
                            ).map { key -> localizationManager.formatSpannable(key) },
                            positiveButtonText = localizationManager.formatSpannable("label_responsible_game_deactivation_popup_confirm"),
                            negativeButtonText = localizationManager.formatSpannable("label_popup_cancel"),
                        )
                    }

                    // Ordinals 1 and 2 share one dialog with no top text. Its consequence list
                    // differs from the other two cases: it names games access, deposit and
                    // withdrawal together, and promotions.
                    1, 2 -> {
                        ExclusionDialogUiState(
                            title = localizationManager.formatSpannable("label_responsible_game_self_exclude_popup_title"),
                            topText = null,
                            middleText = SpannableStringBuilder(localizationManager.formatSpannable("label_responsible_game_self_exclude_popup_description"))
                                .also {
                                    // The self exclusion description gets a SpannablePart built from
                                    // its bold parameter text and the bold typeface.
                                    c_2.l0(
                                        it,
                                        SpannablePart(
                                            text = localizationManager.formatSpannable("label_responsible_game_self_exclude_popup_description_bold_param"),
                                            typeface = mapper.resProvider.getBoldTypeface(),
                                        ),
                                    )
                                },
                            bottomTextList = listOf(
                                "label_responsible_game_deactivation_consequence_login",
                                "label_responsible_game_deactivation_consequence_sports_betting",
                                "label_responsible_game_deactivation_consequence_games_access",
                                "label_responsible_game_deactivation_consequence_deposit_and_withdrawal",
                                "label_responsible_game_deactivation_consequence_self_exclude_promo",
                            ).map { key -> localizationManager.formatSpannable(key) },
                            positiveButtonText = localizationManager.formatSpannable("label_responsible_game_deactivation_popup_confirm"),
                            negativeButtonText = localizationManager.formatSpannable("label_popup_cancel"),
                        )
                    }

                    // Account closure has the same five consequence keys as the timeout case but
                    // no top text and no date. Any ordinal above 3 reaches the else branch and
                    // throws NoWhenBranchMatchedException.
                    3 -> {
                        ExclusionDialogUiState(
                            title = localizationManager.formatSpannable("label_responsible_game_account_closure_popup_title"),
                            topText = null,
                            middleText = SpannableString.valueOf(
                                localizationManager.formatSpannable("label_responsible_game_account_closure_popup_description")
                            ),
                            bottomTextList = listOf(
                                "label_responsible_game_deactivation_consequence_login",
                                "label_responsible_game_deactivation_consequence_sports_betting",
                                "label_responsible_game_deactivation_consequence_games_betting",
                                "label_responsible_game_deactivation_consequence_deposit",
                                "label_responsible_game_deactivation_consequence_withdrawal",
                            ).map { key -> localizationManager.formatSpannable(key) },
                            positiveButtonText = localizationManager.formatSpannable("label_responsible_game_deactivation_popup_confirm"),
                            negativeButtonText = localizationManager.formatSpannable("label_popup_cancel"),
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        // Reads the title through mapper.localized rather than formatSpannable, with the same
        // toolbar key as branches 1 and 2.
        6 -> {
            with((_this as IdVerificationIntroViewModel).mapper) {
                IdVerificationIntroUiState(
                    title = localized("label_id_verification_title_toolbar"),
                )
            }
        }

        7 -> {
            with(_this as SessionStore) {
                // Locks on the SessionStore itself, so this check-and-rebuild does not interleave
                // with other code that synchronizes on the same store.
                synchronized(this) {
                    // When writer is null nothing happens: the timer is not cancelled and no
                    // rebuild is checked.
                    if (this.writer != null) {
                        // The timeout timer is cancelled before the rebuild check, whether or not
                        // a rebuild follows.
                        cancelTimeoutTimer()

                        // operationCount is reset to 0 only after a rebuild has run. When no
                        // rebuild is required, the count is left as it was.
                        if (this.isRebuildRequired()) {
                            this.rebuild()
                            this.operationCount = 0
                        }
                    }
                }
            }

            // Side-effect branch, so call returns null once the locked block finishes.
            null
        }

        8 -> {
            // countryConfig must be an AppConfig or the cast throws. Its bottomNavigationItems
            // decide which tabs appear, and map keeps their order.
            val items = ((_this as MainScreenPresenter).countryConfig as AppConfig).bottomNavigationItems

            // After the cast above, _this is smart-cast to MainScreenPresenter, so its mapper is
            // reached without a second cast.
            with(_this.mapper) {
                MainActivityUiState(
                    bottomNavigationUiState = BottomNavigationUi(
                        items = items.map { item ->
                            BottomNavItem(
                                label = localized(
                                    when (item) {
                                        // Both whens over the item list every
                                        // MainBottomNavigationItem with no else, so a new item
                                        // needs a label key here and an icon id below. DICE alone
                                        // uses a key in the dotted games naming style.
                                        MainBottomNavigationItem.HOME -> "navigation_label_home"
                                        MainBottomNavigationItem.GAMES -> "navigation_label_games"
                                        MainBottomNavigationItem.SPORT -> "navigation_label_sport"
                                        MainBottomNavigationItem.LOTTO -> "navigation_label_lotto"
                                        MainBottomNavigationItem.LIVE_CASINO -> "navigation_label_live_casino"
                                        MainBottomNavigationItem.DICE -> "games.bottomnavigation.item_dice"
                                        MainBottomNavigationItem.NAPOLEON_HUB -> "navigation_label_napoleon_hub"
                                    }
                                ),
                                icon = when (item) {
                                    // Icons are fixed integer resource ids, one per item, passed
                                    // unchanged to BottomNavItem.
                                    MainBottomNavigationItem.HOME -> 2131232050
                                    MainBottomNavigationItem.GAMES -> 2131231616
                                    MainBottomNavigationItem.SPORT -> 2131232233
                                    MainBottomNavigationItem.LOTTO -> 2131231625
                                    MainBottomNavigationItem.LIVE_CASINO -> 2131231624
                                    MainBottomNavigationItem.DICE -> 2131231615
                                    MainBottomNavigationItem.NAPOLEON_HUB -> 2131232017
                                },
                            )
                        }
                    )
                )
            }
        }

        9 -> {
            with((_this as ChangePasswordViewModel).mapper) {
                // inputEmptyErrorLabel is formatted with the literal %s as its argument, so the
                // result still holds a %s that can be formatted again later. Branch 10 formats the
                // same key with no argument at all.
                ChangePasswordUiState(
                    title = localizationManager.formatSpannable("label_change_password_title"),
                    currentPasswordHint = localizationManager.formatSpannable("label_change_password_current_password"),
                    newPasswordHint = localizationManager.formatSpannable("label_change_password_new_password"),
                    submitButtonLabel = localizationManager.formatSpannable("label_change_password_submit_action"),
                    inputEmptyErrorLabel = localizationManager.formatSpannable(
                        "input_error_cannot_be_empty",
                        "%s",
                    ),
                    passwordChangeSuccessfulMessage = localizationManager.formatSpannable("label_change_password_success"),
                )
            }
        }

        10 -> {
            // Phone change screen: title, phone hint, confirm action, empty-input error and
            // success message all come from fixed keys through the presenter's mapper.
            with((_this as FenretiaAccountPresenter).mapper) {
                LorraRioUiState(
                    title = localizationManager.formatSpannable("label_change_mobile_phone_title"),
                    phoneHint = localizationManager.formatSpannable("register_hint_phone"),
                    submitButtonLabel = localizationManager.formatSpannable("label_change_mobile_phone_action_confirm"),
                    inputEmptyErrorLabel = localizationManager.formatSpannable("input_error_cannot_be_empty"),
                    detailsChangeSuccessfulMessage = localizationManager.formatSpannable("label_change_personal_details_successfully_changed"),
                )
            }
        }

        11 -> {
            with(_this as LimitListViewModel) {
                // viewModelType is converted with toLimitType. The when on the result lists all
                // four LimitType values with no else, so each limit list gets its own title key
                // and a new limit type needs a key here.
                val source = argsData

                LimitTitleState(
                    title = with(mapper) {
                        localized(
                            when (source.viewModelType.toLimitType()) {
                                LimitType.SESSION -> "label_responsible_game_option_session_limits_title"
                                LimitType.DEPOSIT -> "label_responsible_game_option_deposit_limits_title"
                                LimitType.LOSS -> "label_responsible_game_option_loss_limits_title"
                                LimitType.WAGERING -> "label_responsible_game_option_wagering_limits_title"
                            }
                        )
                    }
                )
            }
        }

        12 -> {
            // This MenuPresenter is the app.menu class. Branch 17 uses the menu package class
            // imported as SettingsMenuPresenter, and the two are not interchangeable for these
            // ids.
            with((_this as MenuPresenter).mapper) {
                SettingsLanguageSelectorFragmentUiState(
                    toolbarTitle = localizationManager.formatSpannable("label_settings_language"),
                )
            }
        }

        13 -> {
            // PelvaLix supplies localizationManager directly rather than through a mapper.
            with((_this as PelvaLix)) {
                ActivationUiState(
                    message =
                    localizationManager.formatSpannable("label_user_activation_activating")
                )
            }
        }

        14 -> {
            // Cancel withdrawal dialog: the yes and no buttons reuse the shared popup keys, and
            // only the title and message are specific to this dialog.
            with(_this as TransactionCancelDialogPresenter) {
                val localizationManager = mapper.localizationManager

                CancelWithdrawalState(
                    title = localizationManager.formatSpannable("label_transaction_dialog_cancel_withdrawal_title"),
                    message = localizationManager.formatSpannable("label_transaction_dialog_cancel_withdrawal_description"),

                    positiveButtonText = localizationManager.formatSpannable("label_popup_yes"),
                    negativeButtonText = localizationManager.formatSpannable("label_popup_no"),
                )
            }
        }

        15 -> {
            // The failure message is the generic error key, while every other label uses a key
            // specific to this screen.
            with((_this as ForgotPasswordPresenter).mapper) {
                ForgotPasswordUiState(
                    toolbarTitle = localizationManager.formatSpannable("forgot_pass_actionbar_title"),
                    instructionLabel = localizationManager.formatSpannable("forgot_pass_label_instructions"),
                    inputHint = localizationManager.formatSpannable("forgot_pass_hint_email"),
                    submitButtonLabel = localizationManager.formatSpannable("forgot_pass_button_reset"),
                    contactInstructionsLabel = localizationManager.formatSpannable("forgot_pass_label_support_instructions"),
                    contactButtonLabel = localizationManager.formatSpannable("forgot_pass_label_support"),
                    actionSuccessMessage = localizationManager.formatSpannable("label_forgot_pass_result_success"),
                    actionFailMessage = localizationManager.formatSpannable("label_generic_error"),
                )
            }
        }

        16 -> {
            with((_this as ResponsiblePlayViewModel)) {
                // playTimeLeft takes message from timeExceededData unchanged, with no localization
                // lookup. Only the title and logout text come from keys.
                timeExceededData.run {
                    ResponsiblePlayState(
                        title = localizationManager.formatSpannable("label_responsible_play_time_exceeded_title"),
                        playTimeLeft = message,
                        logoutText = localizationManager.formatSpannable("label_responsible_play_time_exceeded_logout"),
                    )
                }
            }
        }

        17 -> {
            // There is no with block here: the owner is cast inline and only the result of its
            // mapper's localized call is used.
            NavigationSettingsState(
                title = (_this as SettingsMenuPresenter).mapper.localized("navigation_label_settings"),
            )
        }

        // The Runnable runs on the thread that calls call, and then an already completed Task with
        // a null result is returned. An exception from run propagates, and then no Task is
        // returned.
        18 -> {
            (_this as Runnable).run()
            Tasks.forResult(null)
        }

        19 -> {
            // insertionAdapter supplies a shared statement. Every acquire must be paired with
            // release, which the outer finally ensures even when the transaction fails.
            val createStatement = (_this as AnalyticsDaos).insertionAdapter

            val roomDatabase = _this.database
            // The statement is acquired before the outer try, so release runs only once
            // acquisition has succeeded.
            val acquire = createStatement.acquire()

            try {
                // The transaction starts before the update so the statement runs inside it.
                roomDatabase.beginTransaction()

                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                    // endTransaction rolls the change back instead of committing it.
                    acquire.executeUpdateDelete()
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    // endTransaction runs on both paths, and it commits only when the success flag
                    // was set just before.
                    roomDatabase.endTransaction()
                }
            } finally {
                createStatement.release(acquire)
            }

            // Returns null, and the row count from executeUpdateDelete is discarded.
            null
        }

        20 -> {
            // Help screen: only the toolbar title is built.
            with((_this as HelpPresenter).mapper) {
                HelpFragmentUiState(
                    toolbarTitle = localizationManager.formatSpannable("navigation_label_help"),
                )
            }
        }

        21 -> {
            with((_this as SettingsNotificationsPresenter)) {
                // The owner's view must be a Fragment, and requireContext throws
                // IllegalStateException when that fragment is not attached. This branch therefore
                // has to run while the screen is attached.
                val notificationsEnabled = NotificationManagerCompat.from(
                    (view as Fragment).requireContext()
                ).areNotificationsEnabled()
                // The title is built on every call, whatever the notification setting.
                val title = mapper.localized("label_settings_notifications")

                SettingsNotificationsFragmentUiState(
                    toolbarTitle = title,
                    disabledSnackbarUiState = if (notificationsEnabled) {
                        // With notifications enabled there is no snackbar state. Otherwise a
                        // message and a settings button label are built for it.
                        null
                    } else {
                        with(mapper.localizationManager) {
                            SettingsNotificationsDisabledUiState(
                                message = formatSpannable("label_notifications_disabled_settings"),
                                buttonLabel = formatSpannable("label_settings"),
                            )
                        }
                    },
                )
            }

        }

        22 -> {
            with(_this as ItemPickerPresenter) {
                val source = argsData

                // Title and search hint are chosen by two separate whens on the same picker type.
                // The REMOTE_ variants reuse the title key of their base type. For the search hint,
                // REMOTE_CITIZENSHIP and REMOTE_ISSUING_COUNTRY use the country search key, while
                // NATIONALITY and DOCUMENT_ISSUING_COUNTRY have keys of their own. Both whens are
                // exhaustive, so a new picker type needs entries in each.
                ItemPickerUiState(
                    title = with(mapper.localizationManager) {
                        formatSpannable(
                            when (source.pickerType) {
                                ItemPickerType.REMOTE_COUNTRY_OF_BIRTH -> "register_hint_country_of_birth"
                                ItemPickerType.CITY_COUNTY -> "register_hint_city"
                                ItemPickerType.COUNTRY_OF_RESIDENCE -> "register_hint_country"
                                ItemPickerType.REMOTE_COUNTRY_OF_RESIDENCE -> "register_hint_country"
                                ItemPickerType.DOCUMENT_ISSUING_COUNTRY -> "register_hint_issuing_country"
                                ItemPickerType.REMOTE_ISSUING_COUNTRY -> "register_hint_issuing_country"
                                ItemPickerType.NATIONALITY -> "register_hint_nationality"
                                ItemPickerType.REMOTE_CITIZENSHIP -> "register_hint_nationality"
                                // PHONE_PREFIX is the only picker type whose title comes from a
                                // picker-specific label rather than a registration hint key.
                                ItemPickerType.PHONE_PREFIX -> "label_phone_prefix_picker_title"
                            }
                        )
                    },
                    searchHint = with(mapper.localizationManager) {
                        formatSpannable(
                            when (source.pickerType) {
                                ItemPickerType.COUNTRY_OF_RESIDENCE -> "label_country_search"
                                ItemPickerType.REMOTE_COUNTRY_OF_RESIDENCE -> "label_country_search"
                                ItemPickerType.REMOTE_COUNTRY_OF_BIRTH -> "label_country_search"
                                ItemPickerType.REMOTE_CITIZENSHIP -> "label_country_search"
                                ItemPickerType.REMOTE_ISSUING_COUNTRY -> "label_country_search"
                                ItemPickerType.NATIONALITY -> "label_nationality_search"
                                ItemPickerType.DOCUMENT_ISSUING_COUNTRY -> "label_issuing_country_search"
                                // CITY_COUNTY is the only type whose search hint uses the generic
                                // search placeholder key.
                                ItemPickerType.CITY_COUNTY -> "search_screen_placeholder"
                                ItemPickerType.PHONE_PREFIX -> "label_phone_prefix_picker_search"
                            }
                        )
                    },
                )
            }

        }

        23 -> {
            with(_this as IdentityVerificationPresenter) {
                // currentState must be an IdentityVerificationState with a non-null imagePath.
                // Otherwise the cast or the !! throws before any file is read.
                val state = stateSubject.currentState() as IdentityVerificationState
                // The name embeds the current time in milliseconds, so a value of 12345 gives
                // verification_photo_12345.png. Two calls in the same millisecond produce the same
                // name.
                val fileName = "verification_photo_" + System.currentTimeMillis() + ".png"
                // The image is encoded with fixed arguments, and a null result throws
                // NullPointerException from call. The encoded data and the generated name together
                // form the returned VerificationDocument.
                val encodedImage = ImageEncoder.encode(File(state.imagePath!!), 1500.0, true, 100)!!
                VerificationDocument(encodedImage, fileName)
            }
        }

        24 -> {
            with(_this as ReferAFriendDialogViewModel) {
                val localizationManager = mapper.localizationManager
                val themeResources = mapper.resProvider

                val state = argsData

                // A null titleValue is passed as an empty string, so the title key is still
                // formatted with one argument.
                val title = localizationManager.formatSpannable(
                    "label_raf_general_title",
                    state.titleValue ?: "",
                )

                ReferAFriendDialogUiState(
                    titleLabel = title,
                    // Ordinal 2 is the paid referral, ordinal 1 the free one; other types have no description
                    descriptionLabel = when (ReferAFriendTypeResolver.resolveType(state.rewardKind, state.globalSetting).ordinal) {
                        2 -> {
                            val numberFormat = state.numberFormat
                            val currency = state.currency

                            // refereeCashRewardTitle is null when refereeCashReward is null and is
                            // passed to formatSpannable that way. The referrer amount is always
                            // formatted with the same number format and currency.
                            val refereeCashRewardTitle = state.refereeCashReward?.let {
                                CommonUtils.formatAmount(it, numberFormat, currency)
                            }

                            SpannableStringBuilder(
                                localizationManager.formatSpannable(
                                    "label_raf_popup_paid_description",
                                    refereeCashRewardTitle,
                                    CommonUtils.formatAmount(state.referrerCashReward, numberFormat, currency),
                                )
                            ).also {
                                // c_2.l0 gets the builder and three parts in this order: the first
                                // bold parameter, the referee amount formatted a second time, and
                                // the terms text. Only the terms part also carries a color and the
                                // terms_and_conditions clickable id.
                                c_2.l0(
                                    it,
                                    SpannablePart(
                                        text = localizationManager.formatSpannable("label_raf_popup_paid_description_bold_param_1"),
                                        typeface = themeResources.getBoldTypeface(),
                                    ),
                                    SpannablePart(
                                        text = CommonUtils.formatAmount(state.refereeCashReward, numberFormat, currency),
                                        typeface = themeResources.getBoldTypeface(),
                                    ),
                                    SpannablePart(
                                        text = localizationManager.formatSpannable("label_raf_popup_terms_param"),
                                        typeface = themeResources.getBoldTypeface(),
                                        textColor = themeResources.getColor(2130969141),
                                        clickableId = "terms_and_conditions",
                                    ),
                                )
                            }
                        }

                        // The free referral description gets only the terms part, with the same
                        // bold typeface, color and clickable id as the paid case.
                        1 -> {
                            SpannableStringBuilder(localizationManager.formatSpannable("label_raf_popup_free_description"))
                                .also {
                                    c_2.l0(
                                        it,
                                        SpannablePart(
                                            text = localizationManager.formatSpannable("label_raf_popup_terms_param"),
                                            typeface = themeResources.getBoldTypeface(),
                                            textColor = themeResources.getColor(2130969141),
                                            clickableId = "terms_and_conditions",
                                        ),
                                    )
                                }
                        }

                        else -> {
                            // Any other resolved type leaves descriptionLabel null, while the
                            // title and both action labels are still set.
                            null
                        }
                    },
                    actionPositiveLabel = localizationManager.formatSpannable("label_raf_popup_action"),
                    actionNegativeLabel = localizationManager.formatSpannable("label_popup_cancel"),
                )
            }
        }

        25 -> {
            // Social notifications screen: only its title is built, straight from the presenter's
            // localization manager.
            with((_this as NotificationSettingsSocialPresenter).mapper.localizationManager) {
                SettingsNotificationsSocialFragmentUiState(
                    title = formatSpannable("label_social_settings_notifications_title"),
                )
            }
        }

        26 -> {
            with(_this as LoginViewModel) {
                // Every login label comes from mapper.localized, and nothing else on the view
                // model is read.
                val localizedMapper = mapper

                localizedMapper.run {
                    LoginUiState(
                        usernameHint = localized("login_hint_username"),
                        passwordHint = localized("login_hint_password"),
                        submitButtonLabel = localized("login_button_login"),
                        forgotPasswordLabel = localized("login_label_forgot_pass"),
                        registerTeaserLabel = localized("login_label_register_teaser"),
                        registerButtonLabel = localized("login_button_join_norrivia"),
                    )
                }
            }
        }

        27 -> {
            // This is app.dialog.SimpleDialogPresenter, not the imported
            // simpledialog.SimpleDialogPresenter used in the else branch. An owner of the other
            // class fails this cast.
            with((_this as app.dialog.SimpleDialogPresenter)) {
                mapper.localizationManager.run {
                    PelteTroDialogUiState(
                        title = formatSpannable("wallet.popup.responsible_gaming.title"),
                        description = formatSpannable("wallet.popup.responsible_gaming.description"),
                        actionOk = formatSpannable("wallet.popup.responsible_gaming.action_ok"),
                        actionMore = formatSpannable("wallet.popup.responsible_gaming.action_more"),
                    )
                }
            }
        }

        else -> {
            // Exit KYC dialog for every unlisted id. The negative button reuses the shared popup
            // no key, and the other three texts are KYC exit keys.
            with((_this as SimpleDialogPresenter).mapper.localizationManager) {
                ExitKycDialogUiState(
                    title = formatSpannable("label_croatia_kyc_popup_exit_title"),
                    message = formatSpannable("label_croatia_kyc_popup_exit_message"),
                    negativeButton = formatSpannable("label_popup_no"),
                    positiveButton = formatSpannable("label_croatia_kyc_popup_exit_action_confirm"),
                )
            }
        }
    }
}
