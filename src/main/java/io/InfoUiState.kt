package io

/** An info card: its title and message. */
data class InfoUiState(val title: String, val message: String)
