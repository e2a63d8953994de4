package actions

import promotion.available.ActionBase

/**
 * The actions the available promotions view model handles: the promotion screens' actions.
 */
typealias AvailablePromotionsActionData = ActionBase
