/*
 * Wires the client metrics feature together lazily, so nothing is built until
 * networkClientMetricsRepository is first read. The repository gets one remote source and two
 * local sources, one for duration responses and one for size responses. It also gets a PushState
 * ticker and BackgroundScope for its background work. The optional configuration is only passed on
 * to FeatureContainer.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.di

import com.norrivia.multiplatform.common.FeatureContainer
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.NetworkClientMetricsApiConfiguration
import com.norrivia.multiplatform.data.core.clientmetrics.data.NetworkClientMetricsRepositoryImpl
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.local.NetworkClientMetricsLocalSourceImpl
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.remote.NetworkClientMetricsRemoteSource
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.remote.NetworkClientMetricsRemoteSourceImpl
import com.norrivia.multiplatform.data.core.clientmetrics.domain.NetworkClientMetricsRepository
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponseVariant
import network.HttpClientHolder
import scope.BackgroundScope
import ticker.PushState

class ClientMetricsContainer(
    networkClientMetricsApiConfiguration: NetworkClientMetricsApiConfiguration? = null
) : FeatureContainer<NetworkClientMetricsApiConfiguration>(networkClientMetricsApiConfiguration) {
    private val remoteSource: NetworkClientMetricsRemoteSource by lazy {
        // The HTTP client is read once, at first use, and this source keeps that instance even if
        // HttpClientHolder.client changes later.
        NetworkClientMetricsRemoteSourceImpl(HttpClientHolder.client.value)
    }

    /**
     * One local source per metric type, each configured with its own metric id and buckets.
     */
    private val durationLocalSource by lazy { NetworkClientMetricsLocalSourceImpl<ClientResponseVariant.Duration>() }
    private val sizeLocalSource by lazy { NetworkClientMetricsLocalSourceImpl<ClientResponseVariant.Size>() }

    /**
     * Each container builds one repository and its sources, and every caller of this property
     * shares them.
     */
    val networkClientMetricsRepository: NetworkClientMetricsRepository by lazy {
        NetworkClientMetricsRepositoryImpl(
            remoteSource = remoteSource,
            durationLocalSource = durationLocalSource,
            sizeLocalSource = sizeLocalSource,
            tickerUtil = PushState(),
            externalScope = BackgroundScope,
        )
    }
}
