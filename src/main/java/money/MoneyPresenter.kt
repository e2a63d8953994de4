package money

/** Resolved from a screen's Koin scope by app.ui.peltetro.DependencyResolver case 2; no caller reads a member of it. */
class MoneyPresenter
