package dice

/** A dice game tile's click, under the package the game lists' callbacks name it by. */
typealias GameClickEvent = app.dice.GameClickEvent
