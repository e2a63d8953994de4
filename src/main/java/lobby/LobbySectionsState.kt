package lobby

/** The casino lobby's sections, each with its header and games (a section's row is its index here). */
data class LobbySectionsState(val sections: List<Any>)
