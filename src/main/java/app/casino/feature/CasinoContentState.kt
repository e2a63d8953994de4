package app.casino.feature

/**
 * What the casino screen's content area shows: loading, loaded sections (SectionsState) or an
 * error (ErrorState).
 */
sealed class CasinoContentState {

    data object Loading : CasinoContentState()
}
