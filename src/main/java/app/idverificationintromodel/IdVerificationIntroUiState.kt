package app.idverificationintromodel

/** The id verification intro screen's state: its toolbar title. */
data class IdVerificationIntroUiState(val title: CharSequence)
