/*
 * Mapper input with a guest-user flag and the banner list wrapped in BingoProvider.
 */
package home

import banner2.Banner
import common.result.BingoProvider

data class HomePromoBannersMapperInputModel(
    val isGuestUser: Boolean,
    val bannersResult: BingoProvider<List<Banner>>,
)
