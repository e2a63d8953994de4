package com.norrivia.multiplatform.data.core.clientmetrics.di

import com.norrivia.multiplatform.common.FeatureContainer
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.NetworkClientMetricsApiConfiguration
import com.norrivia.multiplatform.data.core.clientmetrics.data.repository.NetworkClientMetricsRepositoryImpl
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.local.NetworkClientMetricsLocalSource
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.local.NetworkClientMetricsLocalSourceImpl
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.remote.NetworkClientMetricsRemoteSource
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.remote.NetworkClientMetricsRemoteSourceImpl
import com.norrivia.multiplatform.data.core.clientmetrics.domain.NetworkClientMetricsRepository
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponseVariant

/**
 * The configuration is optional and is only passed on to FeatureContainer.
 */
class ClientMetricsContainer(
    networkClientMetricsApiConfiguration: NetworkClientMetricsApiConfiguration? = null
) : FeatureContainer<NetworkClientMetricsApiConfiguration>(networkClientMetricsApiConfiguration) {
    /**
     * Lazy, so nothing is created until the repository is first used.
     */
    private val remoteSource: NetworkClientMetricsRemoteSource by lazy {
        NetworkClientMetricsRemoteSourceImpl()
    }

    /**
     * A single local source per container, so all added metrics land in one store.
     */
    private val localSource by lazy { NetworkClientMetricsLocalSourceImpl<ClientResponseVariant>() }

    /**
     * The instance already implements this interface for ClientResponseVariant, so the cast cannot
     * fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val networkClientMetricsRepository: NetworkClientMetricsRepository by lazy {
        NetworkClientMetricsRepositoryImpl(
            networkClientMetricsLocalSource = localSource as NetworkClientMetricsLocalSource<ClientResponseVariant>,
            networkClientMetricsRemoteSource = remoteSource
        )
    }
}
