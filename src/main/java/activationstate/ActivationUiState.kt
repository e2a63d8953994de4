package activationstate

/** The account activation screen's state: the message it shows while the link is processed. */
data class ActivationUiState(val message: CharSequence)
