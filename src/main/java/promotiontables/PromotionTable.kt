package promotiontables

/** A promotion's table, by the id its state sets key it with. */
data class PromotionTable(val tableId: String)
