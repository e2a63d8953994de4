package app.wiki.presentation

import com.norrivia.multiplatform.data.core.wiki.domain.usecase.GetWikiPageUseCase
import com.norrivia.wiki.feature.model.WikiArgsData

/**
 * What the wiki screen's page loading (app.content.mapping.ResponseMappingCollector 4) works with: its texts and
 * theme [mapper], the page use case, and the screen's [args] (the page it was opened for).
 */
class WikiMapperHolder(
    val mapper: WikiScreenMapper,
    val getWikiPageUseCase: GetWikiPageUseCase,
    val args: WikiArgsData,
)
