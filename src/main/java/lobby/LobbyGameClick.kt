package lobby

/** A tap on a lobby section's game tile: the home lobby's game click (id, launch type, auto-launch, licence, analytics). */
typealias LobbyGameClick = app.home.events.GameClick
