package com.norrivia.multiplatform.data.core.wiki.di

import com.norrivia.multiplatform.common.FeatureContainer
import com.norrivia.multiplatform.data.core.wiki.data.cache.WikiCache
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.data.core.wiki.data.remote.WikiApi
import com.norrivia.multiplatform.data.core.wiki.data.repository.WikiContentRepositoryImpl
import com.norrivia.multiplatform.data.core.wiki.data.repository.WikiTemplateRepositoryImpl
import com.norrivia.multiplatform.data.core.wiki.domain.WikiContentRepository
import com.norrivia.multiplatform.data.core.wiki.domain.WikiTemplateRepository
import com.norrivia.multiplatform.data.core.wiki.domain.usecase.GetWikiContentUseCase
import com.norrivia.multiplatform.data.core.wiki.domain.usecase.GetWikiPageUseCase
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json

/**
 * Every dependency is built lazily, so nothing, including the HttpClient, is created until
 * getWikiPageUseCase is first read; default lazy is synchronized, so each is built once per
 * container.
 */
internal class WikiContainer(
    configuration: WikiApiConfiguration? = null,
) : FeatureContainer<WikiApiConfiguration>(configuration = configuration) {

    private val wikiApi by lazy { WikiApi() }

    /**
     * Shared by both repositories; ignoreUnknownKeys lets payloads carry extra fields without
     * failing decoding.
     */
    private val wikiJson by lazy { Json { ignoreUnknownKeys = true } }

    private val httpClient by lazy { HttpClient() }

    private val wikiContentRepository: WikiContentRepository by lazy {
        WikiContentRepositoryImpl(wikiApi, httpClient, wikiJson)
    }

    private val wikiTemplateRepository: WikiTemplateRepository by lazy {
        WikiTemplateRepositoryImpl(wikiJson)
    }

    private val wikiCache by lazy { WikiCache() }

    private val wikiContentUseCase by lazy {
        GetWikiContentUseCase(wikiContentRepository, wikiCache)
    }

    /**
     * The only public entry point; all other members exist to build this.
     */
    val getWikiPageUseCase: GetWikiPageUseCase by lazy {
        GetWikiPageUseCase(wikiContentUseCase, wikiTemplateRepository)
    }
}
