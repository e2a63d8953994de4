package inputfield

/** An input field's text, its label, the message shown under it (none when null) and whether it can be edited. */
data class InputFieldUiState(
    val value: String,
    val label: String?,
    val message: String?,
    val isEnabled: Boolean,
)
