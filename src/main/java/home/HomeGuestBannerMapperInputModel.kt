package home

/**
 * What GuestBannerMapper needs to decide on the home guest banner: it is built only for a guest.
 */
data class HomeGuestBannerMapperInputModel(
    val isGuestUser: Boolean
)
