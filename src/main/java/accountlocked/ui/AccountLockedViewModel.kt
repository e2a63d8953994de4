/*
 * Drives the locked-account screen. It keeps the typed email, a loading flag and an error message
 * in a ParcelableStateStore and turns them into UI states for the fragment. onInit emits the app
 * bar and description once each, and it maps every state change into new email input and submit
 * button states. handleAction turns user actions into either a reset-email-then-login request or a
 * navigation event, and observeEmailInput feeds typed text into the store. A screen_load analytics
 * event is logged once, when the object is constructed.
 */
package accountlocked.ui

import accountlocked.AccountLockedAction
import app.accountlocked.model.AccountLockedAppBarUiModel
import app.accountlocked.model.AccountLockedDescriptionUiModel
import app.accountlocked.model.AccountLockedEmailInputMapperInputModel
import app.accountlocked.model.AccountLockedSubmitButtonMapperInputModel
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.text.toSpannable
import app.analytics.user.UserEventLogger
import app.consent.UserRepository
import app.effect.RxInteractorViewModel
import app.list2.AccountLockedAppBarMapper
import app.list2.AccountLockedEmailInputMapper
import app.list2.AccountLockedSubmitButtonMapper
import localization5.PelvaLix
import app.list2.LocalizedResourceProvider
import logging.Log2
import app.navigation4.ActionData
import app.navigation4.NavigationEffect
import app.navigation4.ScreenContract
import app.navigation4.ScreenEvent
import app.navigation4.TransitionEvent
import app.state.ParcelableStateStore
import app.text.spans.ClickableTextSpan
import app.text.spans.TypefaceMetricSpan
import app.user.session.UserCredentials
import com.bumptech.glide.c_2
import com.norrivia.user.feature.accountlocked.model.AccountLockedArgsData
import com.norrivia.user.feature.accountlocked.model.AccountLockedState
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * argsData supplies the analytics source and the username and password that the SUBMIT action logs
 * in with.
 */
class AccountLockedViewModel(
    private val argsData: AccountLockedArgsData,
    private val appBarMapper: AccountLockedAppBarMapper,
    private val descriptionMapper: LocalizedResourceProvider,
    private val emailInputMapper: AccountLockedEmailInputMapper,
    private val submitButtonMapper: AccountLockedSubmitButtonMapper,
    private val userManager: UserRepository,
    private val apiResponseMapper: PelvaLix,
    private val analyticsEventLogger: UserEventLogger,
) : RxInteractorViewModel<ActionData>(), ScreenContract {

    init {
        analyticsEventLogger.trackEvent(
            bundle = analyticsEventLogger.createBundle(
                "eventAction" to "screen_load",
                "source" to argsData.source,
            ),
            eventName = "login_account_locked",
        )
    }

    /**
     * The store starts with an empty email, no loading and no error. Each copy call below changes
     * only the fields it names, and every change flows into both state streams set up in onInit.
     */
    val stateHolder = ParcelableStateStore(AccountLockedState("", false, null))

    override fun bind(actionData: ActionData) = handleAction(actionData)

    /**
     * super.handleAction runs first for every action. The cast means every action sent here,
     * including those sent through bind, must be an AccountLockedAction.
     */
    override fun handleAction(action: ActionData) {
        super.handleAction(action)
        when (action as AccountLockedAction) {
            AccountLockedAction.SUBMIT -> {
                val state = stateHolder.currentState()
                stateHolder.updateState { it.copy(isLoading = true) }
                // Login starts only after the reset-email step completes, and it uses the username
                // and password from argsData, not anything typed on this screen. doFinally clears
                // the loading flag after both success and error.
                userManager.sendResetPasswordEmailIfUserExists(state.email)
                    .andThen(userManager.login(UserCredentials(argsData.username, argsData.password)))
                    .doFinally { stateHolder.updateState { it.copy(isLoading = false) } }
                    .ignoreElement()
                    .subscribeSingleResult(
                        resultCallback = {
                            analyticsEventLogger.logAccountLockedEmailSubmit(isSuccess = true)
                            app.imagepicker.LazyProvider(14, this).invoke()
                        },
                        errorCallback = {
                            analyticsEventLogger.logAccountLockedEmailSubmit(isSuccess = false)
                            stateHolder.updateState {
                                // The error path sets isLoading to false and stores the localized
                                // error_unknown text. The email input mapper then receives that
                                // text through the state stream.
                                it.copy(
                                    isLoading = false,
                                    error = apiResponseMapper.localizationManager.getLocalizedString("error_unknown"),
                                )
                            }
                        },
                    )
            }
            // Registration and contact only emit navigation effects to the screen; they change no
            // state.
            AccountLockedAction.REGISTRATION -> {
                emitEvent(NavigationEffect(UserScreenType.REGISTRATION))
            }

            AccountLockedAction.CONTACT -> {
                emitEvent(NavigationEffect(UserDialogScreenType.CONTACT_DIALOG))
            }
            AccountLockedAction.CLOSE -> {
                emitEvent(TransitionEvent.OPEN)
            }
        }
    }

    /**
     * The app bar and description are built inside fromCallable, so their text lookups run when
     * each subscription starts and each result is applied once.
     */
    override fun onInit() {
        subscribeSingle(
            singleSource = Observable.fromCallable {
                AccountLockedAppBarUiModel(title = appBarMapper.formatSpannable("account.account_locked.title"))
            },
            resultCallback = { applyUiState(AppBarTitle(uiModel = it)) },
        )

        subscribeSingle(
            singleSource = Observable.fromCallable {
                val infoTitle = descriptionMapper.getText("account.account_locked.content_title")
                // %s formats with toString(), so the instructions are plain text without spans. The two
                // parts are separated by one blank line.
                val instructions = String.format(
                    "%s\n\n%s",
                    descriptionMapper.getText("account.account_locked.content_top"),
                    descriptionMapper.getText("account.account_locked.content_bottom"),
                )

                // The join text is a single spanned string. The teaser comes first, then the join
                // label wrapped in a bold typeface span and a colored clickable span, so only the
                // label is styled and clickable. The result is converted to a Spannable.
                val joinTitle = buildSpannedString {
                    append(descriptionMapper.getText("login_label_register_teaser"))
                    c_2.o(this)
                    inSpans(
                        TypefaceMetricSpan(descriptionMapper.resProvider.getBoldTypeface()),
                        // Color resolved from a theme attribute
                        ClickableTextSpan(descriptionMapper.resProvider.getColor(2130969141)),
                    ) {
                        append(descriptionMapper.getText("login_button_join_norrivia"))
                    }
                }.toSpannable()

                AccountLockedDescriptionUiModel(
                    topHighlightedText = infoTitle,
                    instructionsText = instructions,
                    joinNorriviaText = joinTitle,
                )
            },
            resultCallback = { applyUiState(Description(uiModel = it)) }
        )

        // Each store emission is moved to the main thread before mapping, and the email input
        // mapper receives the email, loading flag and error together.
        stateHolder.observeOn(schedulers.mainThread())
            .map { emailInputMapper.map(AccountLockedEmailInputMapperInputModel(it.email, it.isLoading, it.error)) }
            .subscribeObservable(resultCallback = { applyUiState(EmailInput(uiModel = it)) })

        // The button reads only the typed email and the loading flag.
        stateHolder.observeOn(schedulers.mainThread())
            .map { submitButtonMapper.map(AccountLockedSubmitButtonMapperInputModel(it.email, it.isLoading)) }
            .subscribeObservable(resultCallback = { applyUiState(SubmitButton(uiModel = it)) })
    }

    /**
     * Each call adds another subscription to disposables. Every emitted string replaces the stored
     * email, which re-renders both the input and the button; stream errors are only logged.
     */
    fun observeEmailInput(observable: Observable<String>) {
        disposables += observable.subscribe(
            { email -> stateHolder.updateState { it.copy(email = email) } },
            { Log2.e(it) },
        )
    }

    /** Whether the player asked for the unlock dialog (imagepicker.LazyProvider kind 14 sets it). */
    val unlockState = UnlockState()

    /** The texts of the unlock dialog, from the same formatter as the error messages. */
    val localizationManager: PelvaLix
        get() = apiResponseMapper

    /** Sends a one-off event to the screen, as emitEvent does. */
    fun sendEvent(event: ScreenEvent) = emitEvent(event)
}
