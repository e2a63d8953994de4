package app.bonus.card

/** A sport bonus's separator appender: its mapper is the sport-wagering one, so it is that appender. */
internal typealias SportBonusSeparatorAppender = SportWageringSeparatorAppender
