package bingo.model

/** A bingo room's prize: the cash amount and the bonus, each with its currency. */
data class BingoAmount(val amount: Double?, val currency: String?, val bonus: Double?, val bonusCurrency: String?)
