package app.ui.badge

/** The badge a design-system tab may carry; tabs hold it and nothing reads its content yet. */
class BadgeUiState
