/*
 * Runs the deposit screen. It builds one view per deposit type, feeds the amount inputs to the
 * presenter and routes clicks either to the presenter or to navigation. createTransferTypeView
 * tags each view with its MoneyTransferType. loadData later finds the amount inputs by that tag,
 * so a view that is missing or untagged is simply skipped. Every deposit request passes through
 * onAmountConfirmed, which both submitRequest and onMoneyTransferFormSubmit call. Every more-info
 * link passes through onMoreInfoItemClick, which reads its URL and title from pendingState. The
 * Transaks amount and code are written into presenter.stateSubject as they change, and
 * onTransaksDepositClick reads them back when the user submits.
 */
package deposit

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import timber.log.Timber
import app.navigation4.FragmentCallbacks
import callbacks.CheckedStateUpdate
import errors.ErrorHandler
import clipboard.ClipboardUtils
import com.launchdarkly.sdk.android.J_2
import com.norrivia.common.view.input.NorriviaTextAmountInputView
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.user.R
import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType
import com.norrivia.user.feature.money.deposit.model.DepositBankTransferItemType
import com.norrivia.user.feature.money.deposit.model.DepositState
import app.ui.handlers.StateUpdater
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import app.common.util.CommonUtils
import app.ui.binding2.FragmentMoneyTransferBinding
import app.money.DepositMoreInfoState
import app.money.BankTransferDetails
import app.money.TransferInfoWithButton
import app.money.TransferInfoWithLink
import app.money.listener.DepositListener
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import feature.money.transfer.MoneyTransferFormUiState
import app.deposit.DepositBankView
import app.deposit.DepositObnetiaView
import app.deposit.PayspotDepositHolder
import app.deposit.TransaksDepositHolder
import app.notifications.DependencyResolver
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import app.navigation4.NavigationHandler
import app.ui3.UiHelpers
import feature.money.transfer.MoneyTransferViewHolder
import app.snackbar3.SnackbarInfo
import money.transfer.MoneyTransferFragment
import app.money.transfer.BaseMoneyTransferView
import app.money.transfer.MoneyTransferView
import app.ui.handlers.ReducerFunction
import updates.TextStateUpdate
import app.consent.UserRepository
import java.util.Objects
import androidx.lifecycle.lifecycleScope
import com.norrivia.user.feature.obnetia.model.ObnetiaMapArgsData
import kotlinx.coroutines.launch

/**
 * The class implements DepositView and DepositListener, so each transfer view built in
 * createTransferTypeView receives this fragment as its callback target.
 */
class DepositFragment : MoneyTransferFragment<DepositView, DepositPresenter, DepositMoreInfoState>(), DepositView, DepositListener {

    /**
     * The presenter getter casts this value to DepositPresenter, so every presenter access in the
     * class reads through this field.
     */
    @JvmField
    val presenterLazy = Hr.m.b(DependencyResolver(this, 17))

    /**
     * Wires an amount stream for each of online, PIX and fenretia. Each block runs only when a view
     * with that type's tag holds that input id, so absent types are skipped. Any block that runs
     * sets refreshPending.
     */
    override fun loadData() {
        // When the binding is null, no stream is wired and refreshPending stays unchanged.
        if ((binding as FragmentMoneyTransferBinding?) != null) {
            // All three subscriptions below share the same completion action and the same combiner
            // for the text and config values.
            val completeAction = Functions.EMPTY_ACTION
            val pairCombiner = wr.a_2.b

            // Only the online block is guarded by this check. The PIX and fenretia blocks use safe
            // calls on view instead, and they are skipped in the same way when it is null.
            val currentView = this.view
            if (currentView != null) {
                // Online and fenretia are MoneyTransferView with amountInputView. PIX is
                // MoneyTransferViewHolder with number_text_input_view_pix, so the ids must not be
                // swapped.
                val onlineView =
                    currentView.findViewWithTag<MoneyTransferView>(MoneyTransferType.DEPOSIT_ONLINE)
                val editText = onlineView?.findViewById<NorriviaTextAmountInputView>(R.id.amountInputView)
                if (editText != null) {
                    // refreshPending is set before the subscription exists, so it is true even if
                    // the combined stream has not emitted yet.
                    this.refreshPending = true
                    val presenter = this.presenter

                    val textWatcher = editText.textChanges()
                    val observable = J_2.m(textWatcher)
                    val userStateStream = kotlinx.coroutines.rx3.d_2.b(
                        presenter.configProvider.firstFlow
                    )

                    // combineLatest emits nothing until both the text stream and the config stream
                    // have emitted at least once. After that it emits on every change of either
                    // source, so the presenter never sees a typed amount before a config is
                    // available.
                    val combined = Observable.combineLatest(observable, userStateStream, pairCombiner)

                    // LambdaObserver takes its arguments in the order onNext, onError, onComplete
                    // and onSubscribe. Typed values go to AmountInputConsumer, and stream errors
                    // go to ErrorHandler.
                    val subscription = LambdaObserver(
                        AmountInputConsumer(presenter, 1),
                        ErrorHandler(Timber.Forest, 4),
                        completeAction,
                        Functions.emptyConsumer(),
                    )

                    // The observer is added to presenter.disposables so it is disposed along with
                    // the presenter's other subscriptions. Each call to loadData adds a new one.
                    combined.subscribe(subscription)
                    val compositeDisposable = presenter.disposables
                    compositeDisposable.add(subscription)
                }
            }

            val pixView = this.view?.findViewWithTag<MoneyTransferViewHolder>(MoneyTransferType.DEPOSIT_PIX)
            // The PIX input is looked up by its own id inside a MoneyTransferViewHolder, not by
            // amountInputView.
            val editTextPix = pixView?.findViewById<NorriviaTextAmountInputView>(R.id.number_text_input_view_pix)
            if (editTextPix != null) {
                this.refreshPending = true
                val presenter = this.presenter

                val textWatcher = editTextPix.textChanges()
                val observable = J_2.m(textWatcher)
                val userStateStream = kotlinx.coroutines.rx3.d_2.b(
                    presenter.configProvider.firstFlow
                )

                val combined = Observable.combineLatest(observable, userStateStream, pairCombiner)

                // PIX passes 2 to AmountInputConsumer and 5 to ErrorHandler, where the online
                // block passes 1 and 4.
                val subscription = LambdaObserver(
                    AmountInputConsumer(presenter, 2),
                    ErrorHandler(Timber.Forest, 5),
                    completeAction,
                    Functions.emptyConsumer(),
                )

                combined.subscribe(subscription)
                val compositeDisposable = presenter.disposables
                compositeDisposable.add(subscription)
            }

            val fenretiaView =
                this.view?.findViewWithTag<MoneyTransferView>(MoneyTransferType.DEPOSIT_FENRETIA)
            val fenretiaEditText = fenretiaView?.findViewById<NorriviaTextAmountInputView>(R.id.amountInputView)
            if (fenretiaEditText != null) {
                this.refreshPending = true
                val presenter = this.presenter

                val textWatcher = fenretiaEditText.textChanges()
                val observable = J_2.m(textWatcher)
                val userStateStream = kotlinx.coroutines.rx3.d_2.b(
                    presenter.configProvider.firstFlow
                )

                val combined = Observable.combineLatest(observable, userStateStream, pairCombiner)

                // Unlike online and PIX, the fenretia stream passes through s with the main-thread
                // scheduler, and it uses AmountStreamConsumer instead of AmountInputConsumer.
                val delayedValues = combined.observeOn(presenter.schedulers().main)

                // The fenretia block uses the same consumer and handler numbers as PIX (2 and 5),
                // but with a different consumer class.
                val subscription = LambdaObserver(
                    AmountStreamConsumer(presenter, 2),
                    ErrorHandler(Timber.Forest, 5),
                    completeAction,
                    Functions.emptyConsumer(),
                )

                // The subscription is made on the observeOn stream, so the consumer receives
                // values on presenter.schedulers().main.
                delayedValues.subscribe(subscription)
                val compositeDisposable = presenter.disposables
                compositeDisposable.add(subscription)
            }
        }
    }

    override fun checkboxCheckedChanged(isEnabled: Boolean) {
        val stateStore = this.presenter.stateSubject
        // The state is updated only when the value actually changes. For example, if termsChecked
        // is already true and isEnabled is true, nothing is emitted.
        if ((stateStore.currentState() as DepositState).termsChecked != isEnabled) {
            stateStore.updateState(CheckedStateUpdate(isEnabled, 1))
        }
    }

    /**
     * Online and fenretia differ only in the boolean passed to deposit (false and true). PIX runs
     * its own request flow. Any other type is ignored.
     */
    override fun onAmountConfirmed(type: MoneyTransferType, amount: Double) {
        when (type) {
            MoneyTransferType.DEPOSIT_ONLINE ->
                this.presenter.deposit(amount, false, type)
            MoneyTransferType.DEPOSIT_FENRETIA ->
                this.presenter.deposit(amount, true, type)
            MoneyTransferType.DEPOSIT_PIX -> {
                val presenter = this.presenter
                // For PIX, reducer 24 is applied before the attempt event is tracked and before
                // the config request starts.
                presenter.stateSubject.updateState { ReducerFunction(24)(it) as DepositState }

                val analytics = presenter.analyticsEventLogger
                // amount.toString() uses Kotlin's Double text, so an amount of 50 is tracked as
                // "50.0". The second field is always empty here.
                analytics.trackPayload(Events.DepositAttempt(amount.toString(), ""))

                val configEvents = z_2(
                    kotlinx.coroutines.rx3.d_2.b(
                        presenter.configProvider.firstFlow
                    )
                )
                // The request chain starts from the config events. It is handled by
                // ConfigSelector, then by requestFunction, and finally by the observer built
                // below.
                val configSingle = io.reactivex.rxjava3.internal.operators.single.g_2(
                    configEvents,
                    ConfigSelector(presenter, 4),
                    0
                )
                val requestFunction = DepositRequestFunction(presenter, 1)
                // EligibilityConsumer receives the amount and type captured here, and any error
                // goes to ErrorHandler.
                val observer = v0_2(EligibilityConsumer(presenter, amount, type), 4, ErrorHandler(Timber.Forest, 7))
                Objects.requireNonNull(observer, "observer is null")
                // Failures other than NullPointerException are rethrown wrapped
                try {
                    configSingle.subscribe(v0_2(observer, requestFunction))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
                }
                // The observer is added only after subscribing. Disposing presenter.disposables
                // then cancels a PIX request that is still running.
                presenter.disposables.add(observer)
            }
            else -> {}
        }
    }

    /**
     * PIX opens the contact dialog and needs no state. Other types need pendingState: when it is
     * null nothing happens. Types without a URL and title pair here, such as DEPOSIT_TRANSAKS,
     * leave args null and do not navigate.
     */
    fun onMoreInfoItemClick(type: MoneyTransferType) {
        var args: BrowserFragmentArgsData? = null
        when (type) {
            MoneyTransferType.DEPOSIT_PIX -> {
                UiHelpers.navigate(this, UserDialogScreenType.CONTACT_DIALOG, null, 6)
            }
            else -> {
                // Every type except PIX needs the more-info state. Before that state is set, a
                // click does nothing.
                val holder = this.pendingState as DepositMoreInfoState?
                if (holder != null) {
                    when (type) {
                        MoneyTransferType.DEPOSIT_ONLINE -> {
                            args = BrowserFragmentArgsData(holder.depositOnlineMoreInfoUrl, holder.depositOnlineMoreInfoTitle)
                        }
                        MoneyTransferType.DEPOSIT_FENRETIA -> {
                            args = BrowserFragmentArgsData(holder.depositFenretiaMoreInfoUrl, holder.depositFenretiaMoreInfoTitle)
                        }
                        MoneyTransferType.DEPOSIT_BANK_TRANSFER -> {
                            args = BrowserFragmentArgsData(holder.depositBankMoreInfoUrl, holder.depositBankMoreInfoTitle)
                        }
                        MoneyTransferType.DEPOSIT_OBNETIA -> {
                            args = BrowserFragmentArgsData(holder.depositObnetiaMoreInfoUrl, holder.depositObnetiaMoreInfoTitle)
                        }
                        MoneyTransferType.DEPOSIT_PAYSPOT -> {
                            args = BrowserFragmentArgsData(holder.depositPaySpotMoreInfoUrl, holder.depositPaySpotMoreInfoTitle)
                        }
                        else -> {}
                    }
                    if (args != null) {
                        UiHelpers.navigate(this, CoreUiScreenType.BROWSER, args, 4)
                    }
                }
            }
        }
    }

    override fun onMethodSelected(type: MoneyTransferType) {
    }

    override fun headerClicked(type: MoneyTransferType) {
        presenter.selectTransferType(type)
    }

    /**
     * The section's submit button: deposits the amount typed in the expanded section.
     */
    override fun submitRequest() {
        // Only the online and fenretia sections submit from here, and they use the amount stored
        // in state rather than the text in the input. When expandedType is null or any other type,
        // nothing happens.
        val state = presenter.stateSubject.currentState()
        when (val type = state.expandedType) {
            MoneyTransferType.DEPOSIT_ONLINE -> onAmountConfirmed(type, state.onlineDepositAmount)
            MoneyTransferType.DEPOSIT_FENRETIA -> onAmountConfirmed(type, state.fenretiaDepositAmount)
            else -> {}
        }
    }

    override fun onMoneyTransferFormSubmit(state: MoneyTransferFormUiState) {
        // The form state carries both type and amount, so a PIX form submit reaches the PIX branch
        // of onAmountConfirmed.
        onAmountConfirmed(state.type, state.amount)
    }

    override fun onMoneyTransferFormDescriptionClick() {
        // Clicking the form description goes through the PIX branch, which opens the contact
        // dialog.
        onMoreInfoItemClick(MoneyTransferType.DEPOSIT_PIX)
    }

    /**
     * The clicked item is not read. Each of these three handlers maps to one fixed type.
     */
    override fun onBankMoreInfoClick(item: BankTransferDetails) {
        onMoreInfoItemClick(MoneyTransferType.DEPOSIT_BANK_TRANSFER)
    }

    override fun onObnetiaMoreInfoClick(item: TransferInfoWithButton) {
        onMoreInfoItemClick(MoneyTransferType.DEPOSIT_OBNETIA)
    }

    override fun onPayspotMoreInfoClick(data: TransferInfoWithLink) {
        onMoreInfoItemClick(MoneyTransferType.DEPOSIT_PAYSPOT)
    }

    override fun showMoneyTransferResultDialog(data: MoneyTransferResultDialogArgsData) {
        // The result data is passed to the dialog unchanged.
        UiHelpers.navigate(this, UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG, data)
    }

    /**
     * Online and fenretia share MoneyTransferView. Types not listed get no view and return null,
     * untagged.
     */
    override fun createTransferTypeView(type: MoneyTransferType): BaseMoneyTransferView? {
        var view: BaseMoneyTransferView? = null
        when (type) {
            MoneyTransferType.DEPOSIT_ONLINE,
            MoneyTransferType.DEPOSIT_FENRETIA -> {
                val view2 = MoneyTransferView(requireContext(), this, type)
                view = view2
            }
            MoneyTransferType.DEPOSIT_PIX -> {
                val view5 = MoneyTransferViewHolder(requireContext(), this, MoneyTransferType.DEPOSIT_PIX)
                view = view5
            }
            MoneyTransferType.DEPOSIT_BANK_TRANSFER -> {
                val view6 = DepositBankView(requireContext(), this)
                view = view6
            }
            MoneyTransferType.DEPOSIT_OBNETIA -> {
                val view7 = DepositObnetiaView(requireContext(), this)
                view = view7
            }
            MoneyTransferType.DEPOSIT_PAYSPOT -> {
                val view8 = PayspotDepositHolder(requireContext(), this)
                view = view8
            }
            MoneyTransferType.DEPOSIT_TRANSAKS -> {
                val view9 = TransaksDepositHolder(requireContext(), this)
                view = view9
            }
            else -> {}
        }

        if (view != null) {
            // Tagging with the type is what lets loadData find the online, PIX and fenretia inputs
            // with findViewWithTag.
            view.tag = type
            return view
        }
        return null
    }

    override fun getPresenter(): FragmentCallbacks = presenter

    /**
     * Each access reads presenterLazy.value and casts it. The cast throws if that value is not a
     * DepositPresenter.
     */
    val presenter: DepositPresenter
        get() = this.presenterLazy.value as DepositPresenter

    override fun onBack() {
    }

    override fun handleUeStatementClick() {
        val presenter = this.presenter
        val accountConfig = presenter.accountConfig

        // Without an account config there is no terms URL, so the click is ignored.
        if (accountConfig == null) return

        // Navigation goes through presenter.view(), which must be a NavigationHandler or this cast
        // throws.
        val navigationHandler = presenter.view() as NavigationHandler
        val localization = presenter.localization
        val args = (BrowserFragmentArgsData(
            accountConfig.depositTermsUrl,
            localization.getString("label_payment_terms_info_title")
        ))
        UiHelpers.navigate(navigationHandler, CoreUiScreenType.BROWSER, args, 4)
    }

    override fun onClose() {
    }

    override fun cardLogoClicked() {
        val presenter = this.presenter

        val navigationHandler = presenter.view() as NavigationHandler
        // The limit list opens in its DEPOSIT mode, using presenter.view() as the navigation
        // handler, as handleUeStatementClick does.
        val args = LimitListArgsData(LimitViewModelType.DEPOSIT)
        UiHelpers.navigate(navigationHandler, UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_LIST, args, 4)
    }

    /**
     * Order: track the Seon event, start the transfer-type observer, copy to the clipboard, then
     * show the snackbar. The snackbar is shown even when no context was available for copying, and
     * its message is null when pendingState is null.
     */
    override fun onBankValueCopyClick(value: String, bankTransferItemType: DepositBankTransferItemType) {
        val presenter = this.presenter

        val seonTransactionType = SeonTransactionType.DEPOSIT
        val seonMethodType = SeonMethodType.BANK
        // The user manager must be a UserRepository for this cast to succeed. The value from
        // observeUser is passed to trackTransaction unchanged.
        val userId = (presenter.userManager as UserRepository).observeUser()
        presenter.seonManager.trackTransaction(seonTransactionType, seonMethodType, bankTransferItemType, userId)
        // The bank transfer type is observed whichever bank item was copied.
        presenter.depositEligibilityInteractor.observeTransferType(MoneyTransferType.DEPOSIT_BANK_TRANSFER)

        // presenter.view() must be a DepositFragment, and both the context and pendingState are
        // read from it.
        val fragment = presenter.view() as DepositFragment
        val context = fragment.context
        if (context != null) {
            ClipboardUtils.copyToClipboard(context, value)
        }

        val moreInfoState = fragment.pendingState as DepositMoreInfoState?
        fragment.showError(SnackbarInfo(message = moreInfoState?.itemCopiedMessage))
    }

    override fun onObnetiaSubmitButtonClick() {
        showObnetiaPickerClick()
    }

    /** Opens the betshop map to pick where to deposit. */
    override fun showObnetiaPickerClick() {
        UiHelpers.navigate(this, UserScreenType.OBNETIA_MAP, ObnetiaMapArgsData(MoneyTransferType.DEPOSIT_OBNETIA), 4)
    }

    /** Opens the Payspot locations page of the account config. */
    override fun onPayspotDepositClick() {
        // Without an account config there is no locations URL, so nothing opens. The page title
        // comes from the "deposit_payspot" localization key.
        val accountConfig = presenter.accountConfig ?: return
        val args = BrowserFragmentArgsData(accountConfig.depositPaySpotLocationsUrl, presenter.localization.getString("deposit_payspot"))
        UiHelpers.navigate(this, CoreUiScreenType.BROWSER, args, 4)
    }

    /** No file gives the Transaks guide a link or screen, so the click has nothing to open. */
    override fun onTransaksGuideClick() {
    }

    override fun onTransaksAmountSelected(amount: String) {
        // Picking a preset amount and typing one store the amount the same way.
        onTransaksAmountChange(amount)
    }

    override fun onTransaksAmountChange(amount: String) {
        // This StateUpdater is the one imported from app.ui.handlers, which takes a String. It is
        // not the one in this package, which takes a MoneyTransferType.
        presenter.stateSubject.updateState { StateUpdater(amount, 3)(it) as DepositState }
    }

    /** Checks the Transaks voucher against the amount entered and shows how it ended. */
    override fun onTransaksDepositClick() {
        val presenter = this.presenter
        // The state is read once, before the coroutine starts, so later edits to the amount or
        // code do not change a request that is already running.
        val state = presenter.stateSubject.currentState()
        // lifecycleScope of viewLifecycleOwner cancels this coroutine when the fragment's view is
        // destroyed, so no result is shown afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = presenter.transaksRepository.checkDeposit(state.transaksAmount, state.transaksCode)
            DepositPresenter.showTransaksDepositResult(presenter, state.transaksAmount, result.isSuccess)
        }
    }

    override fun onTransaksCodeChange(code: String) {
        // A Transaks code is stored in the same way as a reference.
        onReferenceChanged(code)
    }

    fun onReferenceChanged(reference: String) {
        val presenter = this.presenter

        // Only values shorter than 18 characters are stored. A 17-character code is saved; an
        // 18-character one is dropped and the previous value stays in state.
        if (reference.length < 18) {
            presenter.stateSubject.updateState(TextStateUpdate(reference, 3))
        }
    }
}
