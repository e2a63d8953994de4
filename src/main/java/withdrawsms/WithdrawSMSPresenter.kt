package withdrawsms

/**
 * The withdraw SMS confirmation presenter, which LazyViewModelResolver (code 15) asks the fragment's Koin scope for; no file uses a member of it.
 */
class WithdrawSMSPresenter
