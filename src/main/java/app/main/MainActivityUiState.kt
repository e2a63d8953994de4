/*
 * Wraps the bottom navigation UI state as the main activity state.
 */
package app.main

import app.bottomnavigation.BottomNavigationUi

data class MainActivityUiState(
    val bottomNavigationUiState: BottomNavigationUi
)
