package favoritecompetitions

/**
 * Receives the actions of a favourite competition row; its holder (MultiTypeViewHolder) takes it
 * but calls nothing on it yet.
 */
interface FavoriteCompetitionActionListener
