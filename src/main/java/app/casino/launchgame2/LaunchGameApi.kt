package app.casino.launchgame2

/** The games REST server's launch call (a launch URL and request), as the launch-game source calls it. */
internal typealias LaunchGameApi = app.casino.rest.GamesWebRestManager.GamesWebApi
