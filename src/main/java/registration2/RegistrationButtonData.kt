package registration2

/**
 * The identity-provider row: description, button label, loading and enabled.
 */
data class RegistrationButtonData(
    val title: CharSequence?,
    val buttonText: CharSequence?,
    val isSubmitButtonLoading: Boolean,
    val isSubmitButtonEnabled: Boolean,
)
