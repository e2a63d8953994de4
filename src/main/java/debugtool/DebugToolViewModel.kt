package debugtool

/**
 * The debug tool screen's view model, which ScopeProvider (code 18) asks the fragment's Koin scope for; no file
 * uses a member of it.
 */
class DebugToolViewModel
