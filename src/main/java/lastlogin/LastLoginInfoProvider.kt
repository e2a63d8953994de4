package lastlogin

import app.dispatch7.TaggedDispatcher
import app.theme3.ThemeResolver
import app.user.session.UserSession
import common.flag.RemoteFlagMapper
import localization3.TextFormatter
import remoteconfig.RemoteConfigState
import java.util.Locale

/**
 * The last-login dialog's mapper (built by app.di6.DefinitionFactory3); TaggedDispatcher kind 16
 * does the mapping with its texts, theme and flag mapper.
 */
class LastLoginInfoProvider(
    private val localizationManager: TextFormatter,
    val resourceProvider: ThemeResolver,
    val flagMapper: RemoteFlagMapper,
) {
    /** Flag file names (lower-case two-letter codes) by the two- or three-letter country code a session carries. */
    val countryFlags = lazy {
        Locale.getISOCountries().flatMap { code ->
            listOf(code to code.lowercase(), Locale("", code).isO3Country to code.lowercase())
        }.toMap()
    }

    fun format(resId: String, vararg args: Any): String = localizationManager.format2(resId, *args)

    fun localize(resId: String): String = localizationManager.format2(resId)

    /** The dialog state for the user's last session, flags taken from the remote config's base URL. */
    fun map(input: Pair<UserSession, RemoteConfigState>): Any =
        TaggedDispatcher(16, this).apply(input.first to input.second.baseUrl)!!
}
