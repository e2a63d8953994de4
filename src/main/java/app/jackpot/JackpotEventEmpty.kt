package app.jackpot

/** Stands in the jackpot event stream for a failed read; collectors drop it. */
class JackpotEventEmpty : JackpotEvent
