package delay

/** Resolved from a screen's Koin scope by app.ui.peltetro.DependencyResolver case 8; no caller reads a member of it. */
class GlobalDelayProvider
