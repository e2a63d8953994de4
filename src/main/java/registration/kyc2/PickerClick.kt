/*
 * Form event naming which item picker was clicked.
 */
package registration.kyc2

import com.norrivia.user.feature.itempicker.model.ItemPickerType

internal data class PickerClick(
    val pickerType: ItemPickerType,
) : FormEvent()
