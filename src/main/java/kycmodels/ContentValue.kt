package kycmodels

import com.norrivia.common.view.NorriviaSwitchFilterView
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import org.joda.time.DateTime

/**
 * The Serbia KYC form's fields: country, document type, document number, place of issue and
 * expiry date, with the submit button.
 */
data class ContentValue(
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val firstInputHint: CharSequence?,
    val firstInputText: CharSequence?,
    val secondInputHint: CharSequence?,
    val secondInputText: CharSequence?,
    val leftText: CharSequence?,
    val rightText: CharSequence?,
    val thumbPosition: NorriviaSwitchFilterView.SwitchThumbPosition,
    val thirdInputHint: CharSequence?,
    val inputTypeList: InputTypeState,
    val fourthInputHint: CharSequence?,
    val fourthInputText: CharSequence?,
    val footerText: CharSequence?,
    val expirationDay: CharSequence?,
    val expirationDateVisible: Boolean,
    val minDateTime: DateTime?,
    val dateTime: BaseNorriviaTextInputView.State,
    val submitButtonText: CharSequence?,
    val isSubmitButtonLoading: Boolean,
    val isSubmitButtonEnabled: Boolean,
) {
    /** The document number field's validation state and its message. */
    data class InputTypeState(
        val inputType: BaseNorriviaTextInputView.State,
        val message: CharSequence?,
    )
}
