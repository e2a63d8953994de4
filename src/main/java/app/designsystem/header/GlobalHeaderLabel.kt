package app.designsystem.header

/** A header label as the header's slots build it: its [GlobalHeaderLabelUiState]. */
typealias GlobalHeaderLabel = GlobalHeaderLabelUiState
