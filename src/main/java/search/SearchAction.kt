package search

/**
 * An action the search sheet sends to its view model.
 */
sealed interface SearchAction
