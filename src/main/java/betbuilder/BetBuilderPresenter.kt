package betbuilder

/** Resolved from a screen's Koin scope by app.ui.peltetro.DependencyResolver case 17; no caller reads a member of it. */
class BetBuilderPresenter
