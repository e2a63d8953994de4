package promotion.available

/**
 * Action of the welcome bonus entry: it carries nothing and opens the welcome bonus dialog.
 */
object NoOpAction : ActionBase()
