package promotion.available

/**
 * Action of the login prompt shown to a logged-out user: it carries nothing and opens login.
 */
object ActionLoading : ActionBase()
