package app.mvp

import app.navigation4.NavigationHandler

/**
 * The transactions list screen as its presenter drives it.
 */
interface TransactionsListView : NavigationHandler
