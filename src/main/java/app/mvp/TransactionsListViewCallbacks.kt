package app.mvp

/**
 * What the transactions list screen tells its presenter: that it has started, and that it wants
 * its title from the account config.
 */
interface TransactionsListViewCallbacks {
    fun onStart() {}

    fun observeConfig()
}
