package ralteto

import app.navigation4.ActionData

/** An action of the sport-app lander; each one opens the sport app's store page. */
open class RalteToActionData : ActionData
