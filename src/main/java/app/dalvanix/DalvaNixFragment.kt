/*
 * Shows the screen for editing one player limit: an amount field, the active and pending limit
 * rows, and a submit button. The presenter, created lazily through ScopeProvider, calls back into
 * this class through DalvaNixView to fill the rows, toggle progress and end loading. On each
 * resume the fragment combines the amount input, the presenter's refresh events and the account
 * config, maps them on a background thread with DalvaNixMapper type 2, and applies the result on
 * the main thread through DalvaNixUiConsumer type 1. The submit button starts disabled and only
 * that result can enable it.
 */
package app.dalvanix

import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView
import app.clicklisteners.DispatchingClickListener
import app.clicklisteners.LoggingConsumer
import app.common.util.AppUtils
import app.limitstates.DalvaNixUiState
import app.limitstates.LimitItemUiState
import app.limitstates.LimitListUiState
import logging.Log2
import app.maps.MapsSupport
import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import schedulers.AppSchedulers
import app.ui.binding2.FragmentDalvaNixBinding
import app.ui3.UiHelpers
import app.ixrotra.ScopeProvider
import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.navigation.UserDialogScreenType
import io.reactivex.rxjava3.internal.operators.observable.W_2

/**
 * The binding comes from DalvaNixBindingInflater.INSTANCE, so a layout missing any required child
 * fails while the binding is being created.
 */
class DalvaNixFragment :
    BaseBindingFragment<FragmentDalvaNixBinding, DalvaNixUiState>(DalvaNixBindingInflater.INSTANCE::invoke),
    NavigationHandler, DalvaNixView {

    /**
     * The presenter is created lazily on first access and cast to DalvaNixPresenter at each
     * use.
     */
    private val presenterDelegate = lazy(ScopeProvider(this, 4))

    /**
     * Every call reads the lazy delegate, so the first caller creates the presenter, and the cast
     * fails if the provider yields another type.
     */
    override fun getPresenter(): FragmentCallbacks = presenterDelegate.value as DalvaNixPresenter

    override fun FragmentDalvaNixBinding.onBindingCreated() {
        inflateMenu(R.menu.menu_limit_details)
        val button = submitButton
        // Submit starts disabled. Only an error state delivered through DalvaNixUiConsumer can
        // enable it.
        button.setEnabled(false)
        // The listener gets the fragment, the code 16 and the binding receiver.
        button.setOnClickListener(DispatchingClickListener(this@DalvaNixFragment, 16, this))
    }

    override fun onMenuItemSelected(item: MenuItem) {
        // Any other menu item is ignored.
        if (item.getItemId() == R.id.menu_item_get_help) {
            UiHelpers.navigate(this, UserDialogScreenType.CONTACT_DIALOG, null, 6)
        }
    }

    /**
     * Binds one limit row: a present item shows its label, icon and action, while null hides the
     * label, the button and the progress bar.
     */
    fun bindLimitRow(
        item: LimitItemUiState?,
        label: TextView,
        button: TextView,
        progress: ProgressBar
    ) {
        // For a present item the progress bar is left untouched; its visibility is set only
        // through updateLimitStatus.
        if (item != null) {
            label.setText(item.title)
            label.setVisibility(0)
            AppUtils.setCompoundDrawableSized(
                label,
                item.icon,
                R.dimen.compound_drawable_size
            )
            // The action button is hidden when the item has no action text, yet it still gets a
            // listener carrying the item under code 17.
            AppUtils.setTextOrGone(button, item.actionText)
            button.setOnClickListener(DispatchingClickListener(this, 17, item))
            AppUtils.setCompoundDrawableSized(
                button,
                item.actionIcon,
                R.dimen.compound_drawable_size
            )
        } else {
            // 8 is View.GONE, so an absent row takes up no space in the layout.
            label.setVisibility(8)
            button.setVisibility(8)
            progress.setVisibility(8)
        }
    }

    /** Shows the info text, the active and pending limit rows, and the text for neither. */
    override fun handleLimitListUiState(uiState: LimitListUiState) {
        // Returns without effect when the binding is gone, for example after the view has been
        // destroyed.
        val binding = binding ?: return
        binding.headerLabel.text = uiState.infoText
        bindLimitRow(uiState.activeItem, binding.activeLimitLabel, binding.activeLimitRemoveButton, binding.activeLimitProgress)
        bindLimitRow(uiState.pendingItem, binding.pendingLimitLabel, binding.pendingLimitRemoveButton, binding.pendingLimitProgress)
        // The footer label is shown only when emptyText is not null and is hidden otherwise.
        AppUtils.setTextOrGone(binding.limitFooterLabel, uiState.emptyText)
    }

    /** The limits were fetched again: the submit button no longer waits. */
    override fun onContinueSuccess() {
        binding?.submitButton?.setLoading(false)
    }

    /** Shows (or hides) the progress of the active or pending limit row. */
    override fun updateLimitStatus(type: LimitStatusViewModelType, status: Boolean) {
        val binding = binding ?: return
        // Any type other than ACTIVE targets the pending row's progress bar.
        val progress = if (type == LimitStatusViewModelType.ACTIVE) binding.activeLimitProgress else binding.pendingLimitProgress
        // 0 is View.VISIBLE and 8 is View.GONE.
        progress.visibility = if (status) 0 else 8
    }

    override fun onResume() {
        super.onResume()
        // With no binding nothing is subscribed, so no input checks run for that resume.
        val binding = this.binding
        if (binding != null) {
            val presenter = presenterDelegate.value as DalvaNixPresenter
            val amountInputState =
                J_2.m(binding.amountInput.textChanges())
            // Each finished fetch hands on the fetched limits, which the input check reads.
            val refresh = presenter.refreshSubject.map { presenter.limitsSubject.value.orEmpty() }
            // The third source is built from the config flow of userFeatureAccountConfigProvider.
            val map = kotlinx.coroutines.rx3.d_2.b(
                presenter.userFeatureAccountConfigProvider.configFlow
            )
            // Emits a Triple of the latest value from each source, but only after all three have
            // emitted once; the refresh source emits only when refreshSubject does.
            val observable = Observables.combineLatest(
                amountInputState,
                refresh,
                map,
            )
            // Mapping runs off the main thread, and the result is switched back to the main thread
            // before it reaches the views.
            val outerFilterableAddMapOperation = observable.observeOn(AppSchedulers.background)
            val switchObservable = W_2(
                outerFilterableAddMapOperation,
                DalvaNixMapper(presenter, 2),
                0
            )
            // The consumer writes to the presenter's view, which is cast to DalvaNixFragment.
            val view = presenter.getView() as DalvaNixFragment
            val observer = LambdaObserver(
                DalvaNixUiConsumer(view, 1),
                LoggingConsumer(Log2.logger, 19),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            // Errors go to the logging consumer, so a failed mapping ends this subscription
            // without touching the UI.
            switchObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            // A new subscription is added on every resume, and each is held in the presenter's
            // disposables.
            MapsSupport.plusAssign(presenter.disposables, observer)
        }
    }

    override fun FragmentDalvaNixBinding.onBindState(uiState: DalvaNixUiState) {
        setupToolbar(uiState.title)
        val hint = uiState.hint
        val inputView = amountInput
        inputView.setHint(hint)
        // The typed value is read and set again so that a new suffix or number format applies
        // without clearing what the user entered.
        val fullText = inputView.value
        inputView.setAmount(fullText, uiState.suffix, uiState.numberFormat)
        submitButton.setText(uiState.buttonText)
    }
}
