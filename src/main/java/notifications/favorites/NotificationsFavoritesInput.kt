package notifications.favorites

/**
 * The notifications favourites list's mapper input ([app.favorites3.FavoritesListMapper]); the mapper only
 * checks its type, as no state is built from it yet.
 */
class NotificationsFavoritesInput
