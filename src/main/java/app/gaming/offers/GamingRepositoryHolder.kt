/*
 * Wraps one GamingRepository instance so it can be passed as a holder.
 */
package app.gaming.offers

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

class GamingRepositoryHolder(val gamingRepository: GamingRepository)
