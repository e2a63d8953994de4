/*
 * Holds the popular-trending use case and a gaming repository as public properties, with no
 * behaviour of its own.
 */
package app.gaming.offer

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import populartrending.ObservePopularTrendingDataSourceUseCase

class PopularTrendingSectionSource(
    val observePopularTrendingDataSourceUseCase: ObservePopularTrendingDataSourceUseCase,
    val gamingRepository: GamingRepository
)
