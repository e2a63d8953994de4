package app.gamedetails

/** An action the game details screen hands its view model. */
interface GameDetailsAction
