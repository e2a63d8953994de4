package promotion.available

/**
 * Base of the actions the promotion screens send to their view models.
 */
abstract class ActionBase
