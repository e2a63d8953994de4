/*
 * Holds one GamingRepository in a read-only property so it can be passed as one object.
 */
package app.flow

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

class GamingRepositoryHolder(
    val gamingRepository: GamingRepository
)
