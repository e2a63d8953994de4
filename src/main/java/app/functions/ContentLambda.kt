package app.functions

/**
 * A promotion table's details toggle: the table id, whether it is now expanded, the user id and
 * the promotion id.
 */
typealias ContentLambda = (tableId: String, isTableExpanded: Boolean?, userId: String?, promotionId: String?) -> Unit
