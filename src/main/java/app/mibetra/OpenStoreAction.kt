package app.mibetra

import app.navigation4.ActionData

/**
 * A tap on the sport promo's store or lander button: the presenter opens the store page.
 */
object OpenStoreAction : ActionData
