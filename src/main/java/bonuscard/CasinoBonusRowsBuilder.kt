package bonuscard

/** The casino bonus details rows, as the bonus details supplier names its builder. */
typealias CasinoBonusRowsBuilder = app.bonus.card.BonusCardRowBuilder
