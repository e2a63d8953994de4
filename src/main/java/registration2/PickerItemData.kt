package registration2

import com.norrivia.user.feature.registration.common.models.RegistrationPickerType

/**
 * A picker row (nationality, residence, city, date of birth...): hint, picked value and whether it
 * is enabled.
 */
data class PickerItemData(
    val pickerType: RegistrationPickerType,
    val hint: CharSequence?,
    val enabled: Boolean,
    val selectedValue: PickerValue? = null,
)
