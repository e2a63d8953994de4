package promotion.available

import app.navigation4.ActionData

/**
 * Base of the actions the promotion screens send to their view models.
 */
abstract class ActionBase : ActionData
