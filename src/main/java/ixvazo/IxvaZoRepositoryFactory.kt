package ixvazo

import com.norrivia.multiplatform.data.gaming.offer.data.GamingRepositoryImpl
import com.norrivia.multiplatform.data.gaming.offer.data.mapper.IxvaZoRepositoryMapper
import com.norrivia.multiplatform.data.gaming.offer.data.source.local.IxvaZoLocalSource
import com.norrivia.multiplatform.data.gaming.offer.data.source.remote.IxvaZoRemoteSource
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.QuaveRaRepositoryImpl
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper.QuaveRaMapper
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaRemoteSource
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaSseRemoteSource
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.QuaveRaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds the container's repositories from its lazily made sources and mappers: [kind] 0 the
 * live-casino stats repository (its stream runs in a scope of its own), otherwise the gaming
 * repository, which takes the stats repository of kind 0.
 */
class IxvaZoRepositoryFactory(
    private val container: IxvaZoContainer,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> QuaveRaRepositoryImpl(
            container.verticalMapperLazy.value as QuaveRaRemoteSource,
            container.audienceMapperLazy.value as QuaveRaSseRemoteSource,
            container.quaveRaStatsMapperLazy.value as QuaveRaMapper,
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
        else -> GamingRepositoryImpl(
            container.winnerMapperLazy.value as IxvaZoLocalSource,
            container.sectionMapperLazy.value as IxvaZoRemoteSource,
            container.gameMapperLazy.value as IxvaZoRepositoryMapper,
            container.remoteSourceLazy.value as QuaveRaRepository,
        )
    }
}
