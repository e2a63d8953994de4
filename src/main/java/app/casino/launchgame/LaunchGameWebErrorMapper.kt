package app.casino.launchgame

import android.util.Base64
import app.launch.bridge.AbstractLaunchBase
import app.launch.bridge.GenericLaunch
import app.launch.bridge.HtmlPage
import app.launch.bridge.LaunchGameErrorState
import app.launch.bridge.NetentPage
import app.launch.bridge.WebViewManager
import app.casino.config.CasinoApiConfig
import casino.CasinoUser
import app.ui.launchgame.LaunchGameAppBarUiState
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
     * The launch game screen's page for the loaded launch data under [appBar]: the game's URL opened in the web view,
     * the page the launch gave (sent base64-encoded), run with the NetEnt launch script when the launch gave NetEnt
     * parameters; the error state when nothing loaded. Each page carries the [config]'s games host with the signed-in
     * [user]'s session cookie for it (the config's session name, the session id; empty for a guest), as GameLaunchStep
     * pairs a base URL with the cookie WebViewManager gives.
     */
    @Suppress("UNUSED_PARAMETER")
    fun map(
        launchGameData: LaunchGameData?, uiState: LaunchGameUiState, appBar: LaunchGameAppBarUiState, user: CasinoUser,
        config: CasinoApiConfig,
    ): AbstractLaunchBase {
        val page = launchGameData?.gameUrl ?: return LaunchGameErrorState(appBar, errorMapper.map())
        val sessionId = user.cookieValue
        val cookie = config.sessionName?.let { name -> sessionId?.let { WebViewManager.setCookie(name, it) } }
        val cookieValues = config.gamesRestPath to cookie.orEmpty()
        val parameters = launchGameData.parameters
        return if (parameters != null) {
            fun findValue(key: String) = parameters.firstOrNull { it.key == key }?.value
            val launchScript = """
                (function() {
                    window.netent.launch({
                        gameId: "${findValue("ExtGameId")}",
                        sessionId: "${findValue("sessid")}",
                        staticServer: "${findValue("StaticServer")}",
                        gameServer: "${findValue("GameServer")}",
                        helpUrl: "${findValue("helpUrl")}",
                        language: "${findValue("Language")}",
                        width: '100%',
                        height: '100%',
                        enforceRatio: false,
                        targetElement: 'netent-game',
                        walletMode: 'seamlesswallet',
                        flashParams: {
                            base: '.',
                            wmode: 'window',
                        },
                        mobileParams: {
                            lobbyUrl: window.location.href,
                        },
                    }, () => {}, () => {});
                })();
            """.trimIndent()
            NetentPage(appBar, cookieValues, Base64.encodeToString(page.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), launchScript)
        } else if (page.startsWith("http")) {
            GenericLaunch(appBar, cookieValues, fullUrl = page)
        } else {
            HtmlPage(appBar, cookieValues, Base64.encodeToString(page.toByteArray(Charsets.UTF_8), Base64.NO_PADDING))
        }
    }
}
