package app.jackpot

/** An event of the jackpot server-sent event stream. */
interface JackpotEvent
