package pelvonor.dialog

import app.navigation4.UiState

/**
 * What the account-not-activated dialog renders: its app bar or its body, each updated on its own.
 */
internal sealed class PelvoNorState : UiState
