package app.gaming.offers

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

// The gaming repository the Koin definitions (app.di.ModuleFactory kind 5) hand on: the gaming offer container's.
class GamingRepositoryProvider(gamingRepository: GamingRepository) : GamingRepository by gamingRepository
