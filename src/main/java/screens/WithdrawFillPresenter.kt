package screens

/**
 * The withdraw form's presenter, which LazyViewModelResolver (code 17) asks the fragment's Koin scope for; no file uses a member of it.
 */
class WithdrawFillPresenter
