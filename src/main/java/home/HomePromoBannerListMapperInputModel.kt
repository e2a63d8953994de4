/*
 * Mapper input pairing a guest-user flag with a plain list of Banner values.
 */
package home

import banner2.Banner

data class HomePromoBannerListMapperInputModel(
    val isGuestUser: Boolean,
    val banners: List<Banner>,
)
