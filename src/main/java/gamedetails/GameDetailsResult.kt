package gamedetails

/** Resolved from a screen's Koin scope by app.ui.peltetro.DependencyResolver case 15; no caller reads a member of it. */
class GameDetailsResult
