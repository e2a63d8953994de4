package ralteto

import app.navigation4.ScreenContract

/** The sport-app lander's view model as RalteToFragment drives it. */
internal interface RalteToScreenContract : ScreenContract
