package limitshistory

/**
 * Resolved from a screen's Koin scope by app.ui.peltetro.DependencyResolver case 26. DefinitionFactory2's fallback
 * builds it from three scope values, but no file names their types or reads a member of it.
 */
class LimitsHistoryViewModel
