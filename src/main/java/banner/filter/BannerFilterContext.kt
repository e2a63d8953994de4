/*
 * Bundles a banner repository with a banner config provider and a banner user provider; the
 * dispatcher in the banner filter package takes one as the owner of its banner filtering case.
 */
package banner.filter

import app.coroutines.BannerRepository
import banner.config.BannerConfigProvider
import banner.config.BannerUserProvider

class BannerFilterContext(
    val repository: BannerRepository,
    val configProvider: BannerConfigProvider,
    val userProvider: BannerUserProvider
)
