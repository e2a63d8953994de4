package paysafebinding

import com.norrivia.common.view.input.NorriviaDateInputView
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.user.feature_account.databinding.FragmentBrileVioBinding

/**
 * The Fenretia withdrawal form's binding (fragment_withdraw_fenretia), as the form's prefill reads
 * it: the binding its inflater builds.
 */
typealias FenretiaWithdrawBinding = FragmentBrileVioBinding

/** The form's date-of-birth input. */
val FenretiaWithdrawBinding.dateOfBirthInput: NorriviaDateInputView get() = inputOfDate

/** The form's first-name input. */
val FenretiaWithdrawBinding.firstNameInput: NorriviaTextInputView get() = inputFirstName

/** The form's last-name input. */
val FenretiaWithdrawBinding.lastNameInput: NorriviaTextInputView get() = inputLastName

/** The form's address input: its e-mail address field, the form's only address input. */
val FenretiaWithdrawBinding.addressInput: NorriviaTextInputView get() = inputEmail

/** Puts [date] in a date input, as the form's prefill sets it. */
fun NorriviaDateInputView.setSelectedDate(date: org.joda.time.DateTime?) {
    selectedDate = date
}

/** Puts [value] in a text input, as the form's prefill sets it. */
fun NorriviaTextInputView.setText(value: CharSequence?) {
    text = value
}
