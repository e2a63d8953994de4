/*
 * Holds the feature's dependencies as lazily built values and exposes the gaming repository made
 * from them. Mapper values come from IxvaZoModuleFactory given an integer, and the remote source
 * and repository come from IxvaZoRepositoryFactory given the container itself, so they can read
 * the other lazies when first resolved. The @JvmField properties share the same Lazy instances
 * under other names, so each object is built at most once whichever name is read.
 */
package com.norrivia.multiplatform.data.gaming.offer.di

import com.norrivia.multiplatform.common.FeatureContainer
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import app.gaming.IxvaZoModuleFactory
import ixvazo.IxvaZoRepositoryFactory

public class IxvaZoContainer(
    ixvaZoApiConfiguration: IxvaZoApiConfiguration? = null,
) : FeatureContainer<IxvaZoApiConfiguration>(ixvaZoApiConfiguration) {
    /**
     * lazy with no mode argument is synchronized, so concurrent first reads still run each factory
     * once.
     */
    internal val gameMapperLazy = lazy(IxvaZoModuleFactory(7))
    internal val sectionMapperLazy = lazy(IxvaZoModuleFactory(8))
    internal val winnerMapperLazy = lazy(IxvaZoModuleFactory(9))
    internal val verticalMapperLazy = lazy(IxvaZoModuleFactory(10))
    internal val audienceMapperLazy = lazy(IxvaZoModuleFactory(11))
    internal val quaveRaStatsMapperLazy = lazy(IxvaZoModuleFactory(12))

    // These two factories read the container's own dependencies
    internal val remoteSourceLazy = lazy(IxvaZoRepositoryFactory(this, 0))
    private val gamingRepositoryLazy = lazy(IxvaZoRepositoryFactory(this, 1))

    // The same sources and repository under the names GamingRepositoryFactory reads them by.
    @JvmField internal val quaveRaRemoteSource = verticalMapperLazy
    @JvmField internal val quaveRaSseRemoteSource = audienceMapperLazy
    @JvmField internal val quaveRaMapper = quaveRaStatsMapperLazy
    @JvmField internal val ixvaZoLocalSource = winnerMapperLazy
    @JvmField internal val ixvaZoRemoteSource = sectionMapperLazy
    @JvmField internal val ixvaZoRepositoryMapper = gameMapperLazy
    /**
     * This alias points at the remote source lazy; gamingRepositoryLazy has no alias and stays
     * private.
     */
    @JvmField internal val quaveRaRepository = remoteSourceLazy

    /**
     * The cast runs on every read, so a factory that builds the wrong type fails with
     * ClassCastException on first access rather than when the container is created.
     */
    public val gamingRepository: GamingRepository
        get() = gamingRepositoryLazy.value as GamingRepository
}
