/*
 * Bundles a popular/trending data source use case with the gaming repository that the section flow
 * extensions query.
 */
package h9

import populartrending.ObservePopularTrendingDataSourceUseCase
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

class GamesSectionDependencies(
    val observePopularTrendingDataSourceUseCase: ObservePopularTrendingDataSourceUseCase,
    val gamingRepository: GamingRepository,
)
