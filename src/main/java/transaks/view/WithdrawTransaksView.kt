package transaks.view

import transaks.WithdrawTransaksFragment

/** The transaks withdraw screen's view; its help link (LazyProvider kind 1) acts through [parent]'s presenter. */
class WithdrawTransaksView(val parent: WithdrawTransaksFragment)
