package quicklinks

import app.flow.emit.QuickLinkRepository
import banner.filter.compareAppVersions
import com.norrivia.quicklink.domain.model.QuickLinkLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import quicklink2.QuickLink
import ui.QuickLinkConfig

/**
 * The home's quick links of a placement, as HomeViewModel2 reads them: the quick links store's links that show now
 * (visible, not newer than this app's version, within their dates). A failed fetch gives none.
 */
class QuickLinksUseCase(private val repository: QuickLinkRepository) {
    fun getQuickLinks(location: QuickLinkLocation): Flow<List<QuickLink>> =
        repository.quickLinksFlow(location)
            .catch { emit(emptyList()) }
            .map { links ->
                val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                val appVersion = QuickLinkConfig().appVersion
                links.filter { isShown(it, now, appVersion) }
            }

    private fun isShown(link: QuickLink, now: LocalDateTime, appVersion: String): Boolean {
        val minAppVersion = link.minAppVersion
        return link.isVisible != false &&
            (minAppVersion == null || compareAppVersions(appVersion, minAppVersion) >= 0) &&
            (link.validFrom?.let { it <= now } ?: true) && (link.validTo?.let { now <= it } ?: true)
    }
}
