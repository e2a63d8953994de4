package quicklinks

import com.norrivia.quicklink.domain.model.QuickLinkLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The home's quick links of a placement, as HomeViewModel2 reads them. Their data path has no source: the quick
 * links store (app.flow.emit.QuickLinkRepository) is private and ApiQuickLinks (no first-commit file) has no fields, so
 * no file maps an answer to quick links. It gives none, and the home keeps the empty list its quick links start with.
 */
class QuickLinksUseCase {
    fun getQuickLinks(@Suppress("UNUSED_PARAMETER") location: QuickLinkLocation): Flow<List<Any?>> = emptyFlow()
}
