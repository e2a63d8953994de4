package app.limitstates

/**
 * The typed limit amount's check: the error shown under the amount (null when it is valid) and
 * whether the submit button is enabled.
 */
data class LimitErrorUiState(
    val error: CharSequence?,
    val enabled: Boolean,
) {
    /** An amount that can be submitted. */
    val isValid: Boolean get() = enabled
}
