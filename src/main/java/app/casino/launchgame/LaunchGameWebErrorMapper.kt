package app.casino.launchgame

import android.util.Base64
import app.launch.bridge.AbstractLaunchBase
import app.launch.bridge.GenericLaunch
import app.launch.bridge.HtmlPage
import app.launch.bridge.LaunchGameErrorState
import app.ui.launchgame.LaunchGameAppBarUiState
import app.ui.launchgame.LaunchGameTopBarStartSectionUiState
import base.list.BaseUiMapper
import gamedata.LaunchGameData
import uistate.LaunchGameUiState
import localization3.TextFormatter

/**
 * Like LaunchGameErrorMapper, passes a fixed 1 as errorParser.
 */
class LaunchGameWebErrorMapper(
    private val errorMapper: LaunchGameErrorMapper,
    localizationManager: TextFormatter
) : BaseUiMapper(localizationManager, 1)
{
    /**
     * The launch game screen's page for the loaded launch data: the game's URL opened in the web view, or the page
     * the launch gave (sent base64-encoded), each under a plain app bar; the error state when nothing loaded. The
     * session cookie is set by the game's own URL, so the page carries none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun map(launchGameData: LaunchGameData?, uiState: LaunchGameUiState): AbstractLaunchBase {
        val appBar = LaunchGameAppBarUiState(LaunchGameTopBarStartSectionUiState(), emptyList())
        val page = launchGameData?.gameUrl ?: return LaunchGameErrorState(appBar, errorMapper.map())
        return if (page.startsWith("http")) {
            GenericLaunch(appBar, page to "", fullUrl = page)
        } else {
            HtmlPage(appBar, page to "", Base64.encodeToString(page.toByteArray(Charsets.UTF_8), Base64.NO_PADDING))
        }
    }
}
