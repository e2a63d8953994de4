package favoriteteams

/**
 * Receives the actions of a favourite team row; its holder (MultiTypeViewHolder) takes it but
 * calls nothing on it yet.
 */
interface FavoriteTeamActionListener
