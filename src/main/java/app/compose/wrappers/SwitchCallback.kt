/*
 * Packs many unrelated callbacks into one function object: each instance holds up to two untyped
 * arguments and an integer kind, and invoking it runs the branch for that kind. Each branch casts
 * the arguments to the types it expects, so whoever builds an instance must pair each kind with
 * matching argument types in the right order. A mismatch is not caught when the object is built;
 * it throws ClassCastException only when invoked. Some branches act on the UI (dismissing,
 * navigating, logging analytics, forwarding clicks to listeners) and return Unit, while others
 * return a computed value such as a fragment, a UI model, a label or an Rx stream.
 */
package app.compose.wrappers

import accountrow.AccountRowItemUiState
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import accountmodel.AccountInfoUiState
import app.account.adapter.AccountRowAdapter
import bingoui.BingoUiState
import app.browser.BrowserFragment
import app.content.LaunchConfigProvider
import app.consent.SessionStepFunction
import app.consent.UserRepository
import dates.AcceptedDate
import app.datetime.Clock2
import app.deposit.DepositBankView
import app.deposit.DepositObnetiaView
import app.deposit.PayspotDepositHolder
import app.deposit.TransaksDepositHolder
import deposit.DepositFragment
import empty.screen.EmptyScreenUiState
import app.exclusion.ExclusionFragment
import app.exclusion.helper.ExclusionHelper
import app.home.HomeAppBarMapper
import app.home.HomeAppBarMapperInputModel
import jackpot.model.AvailableState
import app.prisatia.ContentSorter
import app.prisatia.JackpotTotalAmountInputModel
import logging.Log2
import app.mappers.BaseBindingFragment
import app.mappers.BaseComposeFragment
import app.mappers.BaseRxFragment
import app.money.BankTransferDetails
import app.money.DepositDataWrapper
import app.money.DepositLimitProgressUiModel
import app.money.TransferInfoWithButton
import app.money.TransferInfoWithLink
import app.moneytransfer.eligibility.MoneyTransferEligibilityDialog
import money.transfer2.MoneyTransferDepositMapper
import app.navigation.BrowserFilterNavigator
import app.navigation4.TransitionEvent
import api.ApiException
import app.payments.ApiResponseMapper
import user.phoneprefix.PhonePrefixesMapper
import user.phoneprefix.PhonePrefixesProvider
import profileimage.ProfileImageSource
import app.sectionui.BingoState
import app.sectionui.GenericState
import app.ui.handlers.ComposableLambdas
import app.ui3.UiHelpers
import app.ui4.ComposeUiUtils
import androidx.compose.runtime.MutableState
import app.util.CommonUtils
import app.util.DateUtils
import app.welmerix.WelmeRixPresenter
import welmerix.ui.WelmeRixUiState
import app.ixrotra.WelmeRixDialogFragment
import app.ixrotra.WelmeRixViewModel
import app.wiki.CouponScope
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import com.norrivia.user.feature.peltetro.exclusion.models.CancelReasonType
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionSpannableClickType
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.wiki.feature.model.WikiArgsData
import wiki.mapper.toWikiArgs
import fragmentargs.withArgs
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import money.transfer.eligibility.MoneyTransferEligibilityDialogUiState
import section.SectionHeaderUiState
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

/**
 * Instances hold no state beyond the three constructor values, so invoking the same instance twice
 * repeats the same action with the same arguments; second defaults to null for kinds that read
 * only first.
 */
class SwitchCallback(
    val first: Any?,
    val kind: Int,
    val second: Any? = null,
) : () -> Any?{
    override fun invoke(): Any? {
        // Both arguments are read once into locals, and every branch below casts these locals
        // rather than the properties.
        val a = first
        val b = second
        // Kinds 0 to 28 have their own branches; any other value, negative ones included, falls to
        // the final else branch.
        return when (kind) {
            // The first state is set before the second, so if both arguments are the same
            // MutableState it ends up false.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (a as MutableState<Boolean>).value = true
                @Suppress("UNCHECKED_CAST")
                (b as MutableState<Boolean>).value = false
                Unit
            }
            1 -> {
                val data = a as BrowserFragmentArgsData
                val navigator = b as BrowserFilterNavigator
                // A country config with no override list yields an empty list rather than null, so
                // the copied args always carry a non-null list.
                val finalData = data.copy(
                    overrideUrlsToOpenExternally = navigator.countryConfig.externalBrowserUrlsOverride.orEmpty(),
                )
                // When the wiki use case is enabled the args are converted, and the type check
                // below then picks the wiki fragment; otherwise the browser args pass through
                // unchanged.
                val argsData: Parcelable? =
                    if (navigator.isKmpWikiEnabledUseCase()) {
                        finalData.toWikiArgs()
                    } else {
                        finalData
                    }
                // A null or any other Parcelable reaches the else branch and throws
                // IllegalArgumentException.
                when (argsData) {
                    is WikiArgsData -> {
                        val fragment = CouponScope()
                        fragment.withArgs(argsData)
                        // This runs after withArgs so it can add to the arguments that call set;
                        // if arguments is still null the screen name is silently dropped. Wiki
                        // args supply screenName, while browser args supply screenVisitName, both
                        // under the key "screen_name".
                        argsData.screenName?.let { fragment.arguments?.putString("screen_name", it) }
                        fragment
                    }
                    is BrowserFragmentArgsData -> {
                        val fragment = BrowserFragment()
                        fragment.withArgs(argsData)
                        argsData.screenVisitName?.let { fragment.arguments?.putString("screen_name", it) }
                        fragment
                    }
                    else -> throw IllegalArgumentException("Unknown args data type: $argsData")
                }
            }
            // Returns the first error whose code equals the second argument, or null when the
            // error list is null or nothing matches; a null second argument matches an error whose
            // code is null.
            2 -> (a as ApiException).error.errors?.find { it.code == b as String? }
            3 -> {
                // The zone is looked up on every invoke, so a change of the current zone between
                // calls affects the result.
                val zone = Clock2.current()
                DateUtils.accepted(a as AcceptedDate, b as AcceptedDate, zone)
            }
            // Kinds 4, 6 and 8 share this shape for different fragment bases: the fragment is
            // dismissed first and only then is the optional block run; a null block means
            // dismissal only.
            4 -> {
                (a as BaseBindingFragment<*, *>).dismiss()
                @Suppress("UNCHECKED_CAST") val block = b as (() -> Unit)?
                block?.invoke()
                Unit
            }
            5 -> {
                // The presenter is fetched before onViewCreated is called on it, so this kind
                // re-runs the presenter's view-created step on demand.
                val presenter = (a as BaseBindingFragment<*, *>).getPresenter()
                (b as EmptyScreenUiState).type
                presenter.onViewCreated()
                Unit
            }
            6 -> {
                (a as BaseRxFragment<*, *>).dismiss()
                @Suppress("UNCHECKED_CAST") val block = b as (() -> Unit)?
                block?.invoke()
                Unit
            }
            7 -> {
                (a as BaseRxFragment<*, *>).getPresenter()
                (b as EmptyScreenUiState).type
                Unit
            }
            8 -> {
                (a as BaseComposeFragment).dismiss()
                @Suppress("UNCHECKED_CAST") val block = b as (() -> Unit)?
                block?.invoke()
                Unit
            }
            // Returns null when the player limits have no current value or when no limit has both
            // a limit amount and a remaining amount; only the first limit that has both is used.
            9 -> {
                val wrapper = a as DepositDataWrapper
                val dailyLimitData = wrapper.playerLimits.currentValue()
                dailyLimitData?.limits
                    ?.firstOrNull { it.limitAmount != null && it.remainingAmount != null }
                    ?.let { itemLimit ->
                        val usedLimit = itemLimit.limitAmount!! - itemLimit.remainingAmount!!
                        // Percentage used, rounded half up at 5 decimals and then to a whole
                        // number. Example: limit 200, remaining 50 gives used 150, 15000 / 200 =
                        // 75, so progress 75.
                        val progress = BigDecimal(100 * usedLimit).divide(
                            BigDecimal.valueOf(itemLimit.limitAmount!!),
                            5,
                            RoundingMode.HALF_UP
                        ).setScale(0, RoundingMode.HALF_UP).toInt()
                        val formattedLimit = CommonUtils.formatMoneyWithConfig(
                            itemLimit.limitAmount, wrapper.config, true
                        )
                        val formattedUsed = CommonUtils.formatMoneyWithConfig(
                            usedLimit, wrapper.config, true)
                        // The mapper is cast only once a usable limit is found, so with no usable
                        // limit a wrong second argument goes unnoticed.
                        val mapper = b as MoneyTransferDepositMapper
                        // The bar value is capped at 100 but the highlighted text uses the
                        // uncapped progress; with limit 100 and remaining -20, used is 120, the
                        // text shows 120 and the bar shows 100.
                        DepositLimitProgressUiModel(
                            info = mapper.formatSpannableWithArgs(
                                "deposit_limit_tracking_info",
                                formattedLimit
                            ),
                            highlighted = mapper.formatSpannableWithArgs(
                                "deposit_limit_tracking_highlighted",
                                progress.toString()
                            ),
                            description = mapper.formatSpannableWithArgs(
                                "deposit_limit_tracking_description",
                                formattedUsed,
                                formattedLimit
                            ),
                            progress = minOf(100, progress),
                            action = mapper.formatSpannable(
                                "deposit_limit_tracking_action"
                            )
                        )
                    }
            }
            10 -> {
                val presenter = a as WelmeRixPresenter
                // Nothing is logged when no bonus type is found for the given string.
                val bonusType = presenter.findBonusType(b as String)
                if (bonusType != null) {
                    presenter.analyticsEventLogger.logWelmeRixAwarded(bonusType)
                }
                Unit
            }
            // The optional block runs before the REPLACE transition is emitted; a null block only
            // emits the event.
            11 -> {
                @Suppress("UNCHECKED_CAST") val block = a as (() -> Unit)?
                block?.invoke()
                (b as WelmeRixPresenter).emitEvent(TransitionEvent.REPLACE)
                Unit
            }
            // Kinds 12 to 15 only forward the second argument to the matching callback on the
            // view's or holder's action listener.
            12 -> {
                (a as DepositBankView).actionListener.onBankMoreInfoClick(b as BankTransferDetails)
                Unit
            }
            13 -> {
                (a as DepositObnetiaView).actionListener.onObnetiaMoreInfoClick(b as TransferInfoWithButton)
                Unit
            }
            14 -> {
                (a as PayspotDepositHolder).actionListener.onPayspotMoreInfoClick(b as TransferInfoWithLink)
                Unit
            }
            15 -> {
                (a as TransaksDepositHolder).actionListener.onTransaksCodeChange(b as String)
                Unit
            }
            // Null counts as false: (null, true) gives true, (null, null) gives false.
            16 -> (a as Boolean?) == true || (b as Boolean?) == true
            // Clicks on the exclusion text are routed by click type, and nothing happens at all
            // while the presenter has no config.
            17 -> {
                val presenter = (a as ExclusionFragment).presenter
                val spannableClickType = b as ExclusionSpannableClickType
                val accountConfig = presenter.config
                if (accountConfig != null) {
                    when (spannableClickType) {
                        // The three header links open their own FAQ URL from the config in the
                        // in-app browser, titled by the mapper for the current exclusion type.
                        ExclusionSpannableClickType.HEADER_BOTTOM_ACCOUNT_CLOSURE -> {
                            val title = presenter.mapper.titleFor(presenter.argsData.type)
                            val browserUrl = accountConfig.pelteTroAccountClosureFaqUrl
                            UiHelpers.navigate(
                                handler = presenter.view() as ExclusionFragment,
                                screenType = CoreUiScreenType.BROWSER,
                                args = BrowserFragmentArgsData(browserUrl, title),
                            )
                        }
                        ExclusionSpannableClickType.HEADER_BOTTOM_SELF_EXCLUSION -> {
                            val title = presenter.mapper.titleFor(presenter.argsData.type)
                            val browserUrl = accountConfig.pelteTroSelfExclusionFaqUrl
                            UiHelpers.navigate(
                                handler = presenter.view() as ExclusionFragment,
                                screenType = CoreUiScreenType.BROWSER,
                                args = BrowserFragmentArgsData(browserUrl, title),
                            )
                        }
                        ExclusionSpannableClickType.HEADER_BOTTOM_TIMEOUT -> {
                            val title = presenter.mapper.titleFor(presenter.argsData.type)
                            val browserUrl = accountConfig.pelteTroTimeOutFaqUrl
                            UiHelpers.navigate(
                                handler = presenter.view() as ExclusionFragment,
                                screenType = CoreUiScreenType.BROWSER,
                                args = BrowserFragmentArgsData(browserUrl, title),
                            )
                        }
                        // The contact value from the config may be either an email address or a
                        // link; the pattern test decides which way it is opened.
                        ExclusionSpannableClickType.EMAIL -> {
                            val view = presenter.view() as ExclusionFragment
                            val accountConfigValue = accountConfig.contactEmail
                            val emailPattern = "^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?$"
                            // Any Throwable in this branch, whether from starting the chooser or
                            // from navigating, is caught and logged with the same message.
                            try {
                                if (Pattern.compile(emailPattern).matcher(accountConfigValue.trim()).matches()) {
                                    // Matching values open the system chooser for a mailto intent.
                                    val uri = Uri.fromParts("mailto", accountConfigValue, null as String?)
                                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                                    view.startActivity(Intent.createChooser(intent, null as String?))
                                } else {
                                    // Values that fail the email pattern are treated as a URL and
                                    // opened in the external browser.
                                    UiHelpers.navigate(
                                        handler = view,
                                        screenType = CoreUiScreenType.BROWSER_EXTERNAL,
                                        args = BrowserFragmentArgsData(accountConfigValue),
                                    )
                                }
                            } catch (ex: Throwable) {
                                Log2.instance.log("Email app not installed on device.")
                            }
                        }
                        // Unlike the header links, the title here is a fixed localized label
                        // rather than one derived from the exclusion type.
                        ExclusionSpannableClickType.GENERAL_INFO -> {
                            val title = presenter.mapper.localizationManager.format("label_responsible_game_options_menu_title")
                            val url = accountConfig.pelteTroGeneralFaqUrl
                            UiHelpers.navigate(
                                handler = presenter.view() as ExclusionFragment,
                                screenType = CoreUiScreenType.BROWSER,
                                args = BrowserFragmentArgsData(url, title),
                            )
                        }
                        else -> Unit
                    }
                }
                Unit
            }
            // Builds a stream of phone prefixes from the repository's API call and from the
            // provider's current prefixes value.
            18 -> {
                val phonePrefixes = (a as UserRepository).api.phonePrefixes()
                val flatMapped = io.reactivex.rxjava3.internal.operators.single.i_2(phonePrefixes, ApiResponseMapper.unwrap, 0)
                val withSuccessAction = io.reactivex.rxjava3.internal.operators.single.g_2(flatMapped, SessionStepFunction.onSuccess, 2)
                val remote = withSuccessAction.n()
                val provider = b as PhonePrefixesProvider
                val source = gr.k_2.h(gr.k_2.n(provider.prefixes.value), remote)
                val fallback = provider.prefixes.value
                // Throws NullPointerException with the message "item is null" when the provider
                // has no current value, before any stream is subscribed.
                Objects.requireNonNull(fallback, "item is null")
                val withFallback = W_2(source, io.reactivex.rxjava3.internal.functions.b_2(fallback), 1)
                val mapped = W_2(withFallback, PhonePrefixesMapper, 0)
                // The latest prefixes (a buffer of 1) are replayed to each subscriber while any is
                // subscribed.
                mapped.replay(1).refCount()
            }
            19 -> {
                val mapper = (a as HomeAppBarMapper).userToolbarMapper
                val input = b as HomeAppBarMapperInputModel
                // A null user leaves id, name and balance null in the image source.
                mapper.mapToProfileToolbar(
                    ProfileImageSource(
                        input.user?.userId,
                        input.user?.fullName,
                        input.numberOfNewMessages,
                        input.moneyNumberFormat,
                        input.user?.balance,
                        input.currency?.uppercase(Locale.ROOT),
                    )
                )
            }
            20 -> {
                val bingoState = b as BingoUiState
                // A null item list becomes an empty one, so BingoState always gets a list.
                val items = CommonUtils.toImmutableList(bingoState.items ?: emptyList())
                BingoState(a as SectionHeaderUiState, items)
            }
            21 -> {
                // The second argument must be a List; its element types are not checked here.
                val items = CommonUtils.toImmutableList(b as List<Any>)
                GenericState(a as SectionHeaderUiState, items)
            }
            22 -> {
                val uiState = b as MoneyTransferEligibilityDialogUiState
                val title = uiState.title
                val dialog = a as MoneyTransferEligibilityDialog
                // The dialog is dismissed before navigating, and it is still used as the
                // navigation handler.
                dialog.dismiss()
                UiHelpers.navigate(
                    handler = dialog,
                    screenType = CoreUiScreenType.BROWSER,
                    args = BrowserFragmentArgsData(
                        url = uiState.infoUrl,
                        title = title
                    ),
                )
                Unit
            }
            // Returns the summed jackpot amount, formatted with the input's money format, paired
            // with the input's currency.
            23 -> {
                val list = b as JackpotTotalAmountInputModel
                val numberFormat = list.moneyFormat
                with(a as ContentSorter) {
                    // A pot with no amount counts as 0.0; pots of 100.0 and null sum to 100.0. No
                    // pots gives 0.0.
                    val totalAmount = list.pots.sumOf {
                        it.currentWin ?: 0.0
                    }
                    AvailableState(
                        numberFormat.format(totalAmount),
                        list.currency
                    )
                }
            }
            24 -> {
                val row = b as AccountRowItemUiState
                with(a as AccountRowAdapter) {
                    // bindingAdapterPosition is read at click time, so the callback gets the row's
                    // current adapter position.
                    onAccountRowClick.invoke(
                        row, bindingAdapterPosition
                    )
                }
                Unit
            }
            25 -> {
                // Unlike kinds 24 and 26, the row is the info's profile row.
                val row = b as AccountInfoUiState
                with(a as AccountRowAdapter) {
                    onAccountRowClick.invoke(
                        row.profileRow, bindingAdapterPosition
                    )
                }
                Unit
            }
            // Same handling as kind 24: the row itself is passed with the current adapter
            // position.
            26 -> {
                val row = b as AccountRowItemUiState
                with(a as AccountRowAdapter) {
                    onAccountRowClick.invoke(
                        row, bindingAdapterPosition
                    )
                }
                Unit
            }
            27 -> {
                // The view model value must be a WelmeRixViewModel or this throws
                // ClassCastException before anything is logged.
                val viewModel = (a as WelmeRixDialogFragment).viewModel.value as WelmeRixViewModel
                val state = b as WelmeRixUiState
                val analytics = viewModel.analyticsEventLogger
                // The event is logged on every call, whether or not an info URL exists; SPORT maps
                // to "Sports", CASINO to "Casino", every other type to "Other".
                analytics.logEvent(
                    bundle = analytics.createBundle(
                        "BonusType" to when (state.type) {
                            WelmeRixType.SPORT -> "Sports"
                            WelmeRixType.CASINO -> "Casino"
                            else -> "Other"
                        }
                    ),
                    eventName = "WelmeRix_MoreInformation"
                )
                // Without an info URL only the analytics event is sent.
                val infoUrl = state.bottomDescriptionTextUrl
                if (infoUrl != null) {
                    // The config provider must be a LaunchConfigProvider; its config flow is the
                    // source that is subscribed below.
                    val configObservable = kotlinx.coroutines.rx3.d_2.b(
                        (viewModel.configProvider as LaunchConfigProvider).configFlow
                    )
                    val firstConfig = z_2(configObservable)
                    with(viewModel) {
                        // The subscriber is a ComposableLambdas built from the view model, the UI
                        // state, the URL and kind 4.
                        firstConfig.subscribeSingle(ComposableLambdas(viewModel, state, infoUrl, 4) as (Any) -> Unit)
                    }
                }
                Unit
            }
            28 -> {
                val defaultReason = CancelReasonType.NONE
                val selectedReason = a as CancelReasonType
                val monetizedReason = b as ExclusionHelper
                // NONE is the unselected state and shows the prompt label; any other reason shows
                // the helper's label for that reason.
                if (selectedReason != defaultReason) {
                    monetizedReason.cancelReasonLabel(selectedReason)
                } else {
                    monetizedReason.localizationManager.format("label_responsible_game_account_closure_select_reason")
                }
            }
            else -> {
                // Returns the helper's date-time for the state's selected period and selected
                // date-time.
                val exclusionState = b as ExclusionState
                val exclusionTypeValue = exclusionState.selectedPeriod
                (a as ExclusionHelper).dateTimeFor(
                    exclusionTypeValue,
                    exclusionState.selectedDateTime
                )
            }
        }
    }
}
