/*
 * Holds the form's visibility flags, input and picker validation maps and submit state; as a data
 * class, two states are equal when all flags and map contents are equal.
 */
package app.telvaro

data class TelvaRoFormUiState(
    val descriptionVisible: Boolean,
    val documentInfoSectionTitleVisible: Boolean,
    val idOrPassportInputVisible: Boolean,
    val cityPickerVisible: Boolean,
    val cityInputVisible: Boolean,
    val zipInputVisible: Boolean,
    val addressInputVisible: Boolean,
    val inputValidations: Map<*, *>,
    val pickerValidations: Map<*, *>,
    val submitEnabled: Boolean,
    val submitLoading: Boolean,
    val inputsAndPickersEnabled: Boolean,
)
