package xs

/** The date type the game details' Gson reads with its date converter: Joda's DateTime, the type that converter handles. */
typealias j_2 = org.joda.time.DateTime
