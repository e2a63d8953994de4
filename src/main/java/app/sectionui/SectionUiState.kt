package app.sectionui

/**
 * UI state of one lobby section, as the home screen lists them.
 */
sealed class SectionUiState
