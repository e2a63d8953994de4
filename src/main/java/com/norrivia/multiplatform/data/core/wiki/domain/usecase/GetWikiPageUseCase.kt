/*
 * Turns a wiki path into a WikiPage by checking the path, splitting off its fragment, fetching
 * content HTML and a title, wrapping that content in a page template that targets the fragment,
 * and adding the web base URL and domain from the wiki API configuration.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.usecase

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.data.core.wiki.domain.WikiContentRepository
import com.norrivia.multiplatform.data.core.wiki.domain.WikiTemplateRepository
import com.norrivia.multiplatform.data.core.wiki.domain.model.WikiPage
import com.norrivia.multiplatform.network.configuration.KmpApiConfiguration
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import utils.requireValidPath
import utils.splitFragment

class GetWikiPageUseCase(
    private val wikiContentRepository: WikiContentRepository,
    private val wikiTemplateRepository: WikiTemplateRepository,
) {
    suspend fun getWikiPage(wikiPath: String): KmpResult<WikiPage> =
        // Cancellation is rethrown; every other throwable is reported as a failure result.
        try {
            // If this check throws, neither repository is called and the error is returned as a
            // Failure.
            wikiPath.requireValidPath()
            // Only the content path is used to fetch content; the anchor target goes only to the
            // template step.
            val (contentPath, anchorTarget) = wikiPath.splitFragment()

            val (contentHtml, title) = wikiContentRepository.getWikiContentHtml(contentPath)
            val html = wikiTemplateRepository.getWikiPageHtml(contentHtml, anchorTarget)
            // Configuration is read only after both repository calls succeed, so an error there
            // also ends as a Failure.
            val config = KmpApiConfiguration.getConfig<WikiApiConfiguration>(5.seconds)

            KmpResult.Success(
                WikiPage(
                    title,
                    config.webBaseUrl,
                    config.webDomain,
                    html
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            KmpResult.Failure(e)
        }
}
