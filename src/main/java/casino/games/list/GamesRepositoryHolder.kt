package casino.games.list

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

/**
 * Holds the games repository.
 */
class GamesRepositoryHolder(@JvmField val gamingRepository: GamingRepository)
