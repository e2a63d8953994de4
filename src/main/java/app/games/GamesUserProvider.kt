package app.games

/** The signed-in user as the games screens take them; UserStateProvider is the one the app binds. */
interface GamesUserProvider
