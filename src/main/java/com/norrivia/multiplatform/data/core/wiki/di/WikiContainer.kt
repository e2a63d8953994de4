/*
 * Builds the wiki feature's object graph on demand. A shared JSON codec configures one HTTP
 * client, and both remote sources use that client. Each repository pairs its remote source with a
 * mapper, and the content mapper also gets a block mapper provider. The page use case then
 * combines the content and template repositories. Every property is lazy, so nothing is built
 * until getWikiPageUseCase is first read, and each piece is built once and reused after that.
 */
package com.norrivia.multiplatform.data.core.wiki.di

import com.norrivia.multiplatform.common.FeatureContainer
import com.norrivia.multiplatform.data.core.wiki.data.WikiContentRepositoryImpl
import com.norrivia.multiplatform.data.core.wiki.data.WikiTemplateRepositoryImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiContentRepositoryMapperImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.WikiTemplateRepositoryMapperImpl
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.WikiBlockMapperProviderImpl
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiContentRemoteSourceImpl
import com.norrivia.multiplatform.data.core.wiki.data.source.remote.WikiTemplateRemoteSourceImpl
import com.norrivia.multiplatform.data.core.wiki.domain.WikiContentRepository
import com.norrivia.multiplatform.data.core.wiki.domain.WikiTemplateRepository
import com.norrivia.multiplatform.data.core.wiki.domain.usecase.GetWikiPageUseCase
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The configuration defaults to null and is passed unchanged to FeatureContainer; nothing in this
 * class reads it.
 */
internal class WikiContainer(
    configuration: WikiApiConfiguration? = null,
) : FeatureContainer<WikiApiConfiguration>(configuration = configuration) {

    /**
     * Used for the content responses; ignoreUnknownKeys lets payloads carry extra fields without
     * failing decoding.
     */
    private val wikiJson by lazy { Json { ignoreUnknownKeys = true } }

    /**
     * The client is a single lazy instance, so the content and template sources share one client
     * and its JSON setup instead of each opening their own.
     */
    private val httpClient by lazy { HttpClient { install(ContentNegotiation) { json(wikiJson) } } }

    /**
     * Content is fetched by the remote source and then converted by the mapper, which delegates
     * per-block conversion to the provider.
     */
    private val wikiContentRepository: WikiContentRepository by lazy {
        WikiContentRepositoryImpl(
            WikiContentRemoteSourceImpl(httpClient),
            WikiContentRepositoryMapperImpl(WikiBlockMapperProviderImpl()),
        )
    }

    private val wikiTemplateRepository: WikiTemplateRepository by lazy {
        WikiTemplateRepositoryImpl(WikiTemplateRemoteSourceImpl(httpClient), WikiTemplateRepositoryMapperImpl())
    }

    /**
     * This is the only public member; reading it forces both repositories, and through them the
     * client, to be created.
     */
    val getWikiPageUseCase: GetWikiPageUseCase by lazy {
        GetWikiPageUseCase(wikiContentRepository, wikiTemplateRepository)
    }
}
