/*
 * Holds the texts and flags for the exclusion screen's lower part: balance, withdrawal label,
 * period and date pickers, reason picker and reason input, and the button. Nearly every text is
 * nullable, and only buttonText is required. hasReasonPicker and hasReasonInput are flags separate
 * from their hint texts. Only isTopContainerVisible, the picker icon and its tint have defaults.
 */
package peltetro.exclusion.ui

import android.text.Spannable

data class ExclusionFooterUiState(
    val isTopContainerVisible: Boolean = true,
    val topText: CharSequence?,
    val balanceLabelText: CharSequence?,
    val balanceAmountText: CharSequence?,
    val descriptionText: Spannable?,
    val descriptionExtraText: CharSequence?,
    val withdrawalLabelText: CharSequence?,
    val setPeriodHintText: CharSequence?,
    val setPeriodValueText: CharSequence?,
    // Resource ids of the picker icon and of its tint color
    val pickerIconId: Int = 2131232034,
    val pickerIconTintColorId: Int = 2130970896,
    val pickDateHintText: CharSequence?,
    val pickDateValueText: CharSequence?,
    val pickDateIconId: Int?,
    val reasonPickerHintText: CharSequence?,
    val reasonPickerValueText: CharSequence?,
    val reasonInputHintText: CharSequence?,
    val hasReasonPicker: Boolean,
    val hasReasonInput: Boolean,
    val buttonText: CharSequence,
    val buttonDescriptionText: Spannable?
)
