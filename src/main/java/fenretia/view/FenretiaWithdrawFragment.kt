/*
 * Hosts the withdrawal form: onBindState copies each BrileVioUiState field into the bound views,
 * and onResume keeps the submit button in step with form validity and the presenter's state.
 * Validity comes from the date, first name, last name and email inputs through
 * FenretiaFormValidator. It is paired with presenter.stateSubject and handed on the main thread to
 * FenretiaWithdrawStateMapper, which sets the button's enabled and loading flags. The contact-us
 * menu item opens the contact dialog.
 */
package fenretia.view

import android.text.method.LinkMovementMethod
import android.view.MenuItem
import app.clicklisteners.DispatchingClickListener
import app.logging.ErrorLogger
import app.disposables.plusAssign
import app.imagepicker.LazyProvider
import app.inputs.InputValueMapper
import logging.Logger
import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.ixrotra.ScopeProvider
import app.ui3.UiHelpers
import app.brilevio.BrileVioUiState
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentBrileVioBinding
import com.norrivia.user.navigation.UserDialogScreenType
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers

class FenretiaWithdrawFragment :
    BaseBindingFragment<FragmentBrileVioBinding, BrileVioUiState>(FenretiaWithdrawBindingInflater),
    NavigationHandler {
    /**
     * The presenter is created on first access and then reused, so getPresenter and onResume see
     * the same instance.
     */
    val presenterLazy = lazy(ScopeProvider(this, 22))

    override fun getPresenter(): FragmentCallbacks {
        return presenterLazy.value as FenretiaWithdrawPresenter
    }

    override fun FragmentBrileVioBinding.onBindingCreated() {
        inflateMenu(R.menu.withdraw_phone_and_email_menu)
    }

    /**
     * Any other menu item is ignored here.
     */
    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.action_contact_us) {
            UiHelpers.navigate(this, UserDialogScreenType.CONTACT_DIALOG)
        }
    }

    /**
     * A new subscription is built on each resume while a binding exists, and with no binding
     * nothing is wired. The observer goes into the presenter's disposables, so its lifetime
     * follows the presenter.
     */
    override fun onResume() {
        super.onResume()
        val currentBinding = binding
        if (currentBinding != null) {
            val presenter = presenterLazy.value as FenretiaWithdrawPresenter
            val dateInput = currentBinding.inputOfDate
            // Date text is mapped before validation because FenretiaFormValidator takes a DateTime,
            // not text.
            val dateChange = W_2(dateInput.textChanges(), InputValueMapper(29, dateInput), 0)
            val nameChange = currentBinding.inputFirstName.textChanges()
            val surnameChange = currentBinding.inputLastName.textChanges()
            val emailChange = currentBinding.inputEmail.textChanges()
            // Emits only after all four inputs have emitted, then recomputes validity on every
            // change using the latest value of the other three. For example, a filled form whose
            // email holds only spaces gives false until a letter is typed.
            val formValid = Observable.combineLatest(
                dateChange,
                nameChange,
                surnameChange,
                emailChange,
                FenretiaFormValidator
            )
            val combined = Observables.combineLatest(formValid, presenter.stateSubject)
            // distinctUntilChanged drops repeated pairs, so a keystroke that leaves validity and
            // state unchanged does not touch the button. The result is observed on the main thread
            // because the consumer changes views.
            val observable = combined.subscribeOn(Schedulers.io()).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
            val observer = LambdaObserver(
                FenretiaWithdrawStateMapper(presenter),
                ErrorLogger(Logger.instance, 26),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            observable.subscribe(observer)
            presenter.disposables += observer
        }
    }

    /**
     * Every input is overwritten from the state each time one is bound, so text typed since the
     * last state is replaced.
     */
    override fun FragmentBrileVioBinding.onBindState(uiState: BrileVioUiState) {
        setupToolbar(uiState.title)
        val movementMethod = LinkMovementMethod.getInstance()
        val descriptionView = infoText
        // LinkMovementMethod lets clickable spans inside the description respond to taps.
        descriptionView.movementMethod = movementMethod
        val clickAction = LazyProvider(22, this@FenretiaWithdrawFragment)
        val description = uiState.description
        com.bumptech.glide.c_2.i0(description) { clickAction.invoke() }
        descriptionView.text = description
        inputOfDate.apply {
            setHint(uiState.dateOfBirthHint)
            selectedDate = uiState.dateOfBirthValue
            // The pattern gives day, month and four-digit year, zero-padded and separated by
            // slashes.
            dateFormat = "dd/MM/yyyy"
            minDateTime = uiState.dateOfBirthMinDate
            maxDateTime = uiState.dateOfBirthMaxDate
            initialDate = uiState.dateOfBirthInitialDate
            icon = 2131232038
            iconTint = 2130970893
        }
        inputFirstName.apply {
            setHint(uiState.firstNameHint)
            text = uiState.firstNameValue
        }
        inputLastName.apply {
            setHint(uiState.lastNameHint)
            text = uiState.lastNameValue
        }
        inputEmail.apply {
            setHint(uiState.emailHint)
            text = uiState.emailValue
        }
        checkRemember.apply {
            text = uiState.storeDataTitleLabel
            this.description = uiState.storeDataDescriptionLabel
            setChecked(uiState.storeDataChecked)
        }
        btnSubmit.apply {
            setText(uiState.submitButtonLabel)
            setOnClickListener(DispatchingClickListener(this@FenretiaWithdrawFragment, 23, this@onBindState))
        }
    }
}
