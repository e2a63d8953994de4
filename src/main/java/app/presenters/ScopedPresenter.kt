package app.presenters

/**
 * The presenter ScopeProvider (code 12) asks the fragment's Koin scope for; no file uses a member of it.
 */
class ScopedPresenter
