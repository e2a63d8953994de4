package app.gaming.offers

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

// Named only by the Koin definitions (app.di.ModuleFactory), which build it from the gaming offer container.
class GamingRepositoryProvider(gamingRepository: GamingRepository)
