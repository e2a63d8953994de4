package app.gamedetails

/** The game details screen's screen-open data mapper (GameDetailsViewModel's screenOpenDataMapper; KoinDefinition 15 builds it). */
class TicketMapper
