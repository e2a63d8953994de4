package bonuses

/**
 * The context the bonus counts (active, and completed or expired) are made for.
 */
class BonusesCountInvoiceContext
