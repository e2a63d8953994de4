package syvodor.ui

/**
 * How the submit button is drawn: its text, its progress and whether it can be tapped.
 */
data class SubmitButtonViewState(
    val text: CharSequence,
    val isLoading: Boolean,
    val isEnabled: Boolean,
)
