/*
 * Only holds a GamingRepository as a public property, with no behaviour.
 */
package app.gaming.offer2

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

internal class IxvaZoRepositoryWrapper(
    val repository: GamingRepository,
)
