package app.account.models

/** The refer-a-friend steps a friend has to complete, under their title. */
data class RafStepsUiState(val title: String, val steps: List<String>)
