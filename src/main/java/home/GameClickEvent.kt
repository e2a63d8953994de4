package home

/** A lobby game tile's click (id, launch type, auto-launch, licence, analytics), under the name the game lists' callbacks use. */
typealias GameClickEvent = app.home.events.GameClick
