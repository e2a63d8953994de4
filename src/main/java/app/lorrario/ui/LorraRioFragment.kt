/*
 * Screen for changing the phone number, built from a LorraRioBindingInflater binding. Both
 * submitButton and submit get click listeners with kind 22. Binding a LorraRioUiState sets the
 * toolbar title, the input hint and the button label. The presenter comes lazily from
 * ScopeProvider and is cast to FenretiaAccountPresenter on each access. On each resume the phone
 * input's text changes are subscribed, and the subscription is added to the presenter's
 * disposables. Each emission runs the type-1 LorraRioInputConsumer (input state) before the type-0
 * one (subject and button).
 */
package app.lorrario.ui

import app.changedetails.LorraRioUiState
import app.clicklisteners.DispatchingClickListener
import app.mappers.BaseBindingFragment
import app.mappers.ClickHandler
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.ui.binding2.FragmentLorraRioBinding
import app.ixrotra.ScopeProvider
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.common.view.input.NorriviaPrefixedInputView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber

internal class LorraRioFragment :
    BaseBindingFragment<FragmentLorraRioBinding, LorraRioUiState>(
        LorraRioBindingInflater.INFLATER
    ),
    NavigationHandler {
    private val presenterLazy = lazy(ScopeProvider(this, 20))

    override fun FragmentLorraRioBinding.onBindingCreated() {
        submitButton.setOnClickListener(
            DispatchingClickListener(this@LorraRioFragment, 22, this)
        )
        submit.setOnClickListener(
            ClickHandler(kind = 22, target = this@LorraRioFragment)
        )
    }

    /**
     * Does nothing without a binding. When the number is not submittable, it shows the error, or
     * the pending state's formatted empty-input label when error is null. The message is null when
     * there is also no pending state. Otherwise it shows the VALID state with no message.
     */
    fun showEmailError(error: String?, isPhoneNumberSubmittable: Boolean) {
        val binding = this.binding
        if (binding != null) {
            val inputView: NorriviaPrefixedInputView = binding.phoneNumber
            if (!isPhoneNumberSubmittable) {
                inputView.setState(
                    BaseNorriviaTextInputView.State.ERROR,
                    if (error != null) {
                        error
                    } else {
                        val uiState = this.pendingState
                        if (uiState != null) {
                            // The phone hint fills the label's format placeholder. For example,
                            // "Enter %s" with hint "phone number" gives "Enter phone number".
                            uiState.inputEmptyErrorLabel.toString().format(*arrayOf<Any?>(uiState.phoneHint))
                        } else {
                            null
                        }
                    },
                )
            } else inputView.setState(BaseNorriviaTextInputView.State.VALID, null)
        }
    }

    public override fun setLoading(loading: Boolean) {
        val binding = this.binding
        if (binding != null) {
            // Only the submit button reflects loading. Without a binding the call is a no-op.
            binding.submitButton.setLoading(loading)
        }
    }

    override fun getPresenter(): FragmentCallbacks = presenter

    /**
     * The JvmName keeps this getter's JVM signature from clashing with the getPresenter() override
     * above. The lazy provider runs once, on first access.
     */
    @get:JvmName("getPresenterValue")
    val presenter: FragmentCallbacks
        get() = presenterLazy.value as FenretiaAccountPresenter

    override fun FragmentLorraRioBinding.onBindState(uiState: LorraRioUiState) {
        setupToolbar(uiState.title)
        // This reads the fragment's binding property rather than the receiver, so a null binding
        // skips the hint and label while the toolbar is still set.
        this@LorraRioFragment.binding?.run {
            phoneNumber.setHint(uiState.phoneHint)
            submitButton.setText(uiState.submitButtonLabel)
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = this.binding
        if (binding != null) {
            val currentPresenter = presenterLazy.value as FenretiaAccountPresenter
            val inputObservable = binding.phoneNumber.textChanges()
            // doOnNext runs the type-1 consumer before subscribe's type-0 consumer for every
            // emission. Stream errors are logged through Timber.
            currentPresenter.disposables += inputObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(LorraRioInputConsumer(currentPresenter, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LorraRioInputConsumer(currentPresenter, 0), Timber.Forest::e)
        }
    }
}
