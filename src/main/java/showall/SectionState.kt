package showall

/**
 * Content of the show-all screen: the section's games or its error.
 */
sealed class SectionState
