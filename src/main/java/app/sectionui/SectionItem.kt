package app.sectionui

/**
 * A lobby section with the data loaded for it, before it is mapped to its UI state.
 */
sealed class SectionItem
