/*
 * Turns a launch result and the user action that triggered it into one screen state for the game
 * web view. It builds the app bar, sets the session cookie for the game URL, then picks an outcome
 * by the concrete LaunchParams type: generic URL, mini-game postMessage script, redirect, base64
 * HTML, or NetEnt HTML plus a launch script.
 */
package app.launch.bridge

import casino.CasinoUser
import casino.GameDetailsParams
import android.util.Base64
import app.casino.launchgame.LaunchGameAppBarMapperInputModel
import app.casino.launchgame.LaunchGameWebErrorMapperInputModel
import app.casino.launchgame.LaunchGameWebViewMapperInputModel
import app.ui.launchgame.BingoMiniGame
import app.ui.launchgame.LaunchAction
import app.ui.launchgame.Redirect
import app.ui4.ComposeUiUtils
import common.result.BingoProvider
import common.result.Success
import launch.GenericLaunchParams
import launch.HtmlLaunchParams
import launch.LaunchParams
import launch.NetentLaunchParams

internal class GameLaunchStep(
    private val viewModel: LaunchGameViewModel,
    private val params: CasinoUser,
    private val bingoProvider: BingoProvider,
    private val launchArgs: GameDetailsParams
) {
    fun invoke(input: LaunchAction): LaunchOutcomeBase {
        val mapper = viewModel.launchGameMapper
        val data = bingoProvider.data() as LaunchParams?
        val input2 = LaunchGameAppBarMapperInputModel(
            showCloseButton = !params.isAuthenticated,
            showUtilityCase = data?.isRealPlayMode(),
            launchGameType = viewModel.launchGameArgs.launchGameType
        )
        val appBar = viewModel.appBarMapper.map(input2)
        val launchGameId = launchArgs.launchGameId
        val jsInjection = launchArgs.url
        val cookieRaw = params.cookieValue
        val isNapoleon = launchArgs.isNapoleon

        val mappedInput = LaunchGameWebViewMapperInputModel(
            appBarModel = appBar,
            launchGameId = launchGameId,
            url = jsInjection,
            cookieRaw = cookieRaw,
            launchGameResult = bingoProvider,
            gameToLaunch = input,
            isNapoleon = isNapoleon
        )

        // Only evaluated when both the game URL and the cookie are present
        val cookie = ComposeUiUtils.invokeIf(jsInjection != null && cookieRaw != null) {
            WebViewManager.setCookie(jsInjection, cookieRaw)
        }
        // Pairs the game id with whatever the cookie step returned; the same pair goes to every
        // success outcome below.
        val gameDomain = Pair(first = launchGameId, second = cookie)
        val succeeded = bingoProvider.data() as LaunchParams?
        return if (bingoProvider.result is Success && succeeded != null) {
            when (succeeded) {
                is GenericLaunchParams -> {
                    if (input is BingoMiniGame) {
                        // Builds a javascript: URL that posts an OPEN_SLOT message with the
                        // mini-game link; for Napoleon it targets the game-wrapper iframe's
                        // window, otherwise the page's own window, and '*' allows any target
                        // origin.
                        val sb = StringBuilder()
                        sb.append("javascript: ")
                        sb.append(
                            if (isNapoleon)
                                "document.getElementById('game-wrapper').contentWindow"
                            else
                                "window"
                        )
                        sb.append(".postMessage(JSON.stringify({ type: 'OPEN_SLOT', link: '")
                        // Escaping keeps the link inside the single-quoted JS string; a null url
                        // becomes the text null inside the quotes.
                        sb.append(escapeJsString(input.url))
                        sb.append("' }), '*')")
                        BingoMiniGameLaunch(appBar, gameDomain, sb.toString())
                    } else if (input is Redirect) {
                        RedirectPage(appBar, gameDomain, input.url)
                    } else {
                        GenericLaunch(appBar, gameDomain, succeeded.url)
                    }
                }
                is HtmlLaunchParams -> {
                    // Only padding is dropped; without NO_WRAP, Android's encoder still inserts
                    // line breaks in long output.
                    val encoded = Base64.encodeToString(
                        succeeded.htmlToLoad.toByteArray(Charsets.UTF_8),
                        Base64.NO_PADDING
                    )
                    HtmlPage(appBar, gameDomain, encoded)
                }
                is NetentLaunchParams -> {
                    val ordinal = succeeded.parameters
                    // Matches keys exactly and takes the first match; a missing key or null list
                    // gives null, which the template writes as the text null, e.g. gameId: "null".
                    fun findValue(key: String) = ordinal?.firstOrNull { it.key == key }?.value
                    val extGameId = findValue("ExtGameId")
                    val sessid = findValue("sessid")
                    val staticServer = findValue("StaticServer")
                    val gameServer = findValue("GameServer")
                    val helpUrl = findValue("helpUrl")
                    val language = findValue("Language")
                    val sb2 = StringBuilder()
                    sb2.append("""
            (function() {
                window.netent.launch({
                    gameId: "$extGameId",
                    sessionId: "$sessid",
                    staticServer: "$staticServer",
                    gameServer: "$gameServer",
                    helpUrl: "$helpUrl",
                    language: "$language",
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
        """)
                    // trimIndent drops the blank first and last lines of the raw string and the
                    // common leading indentation.
                    val launchScript = sb2.toString().trimIndent()
                    val encoded = Base64.encodeToString(
                        succeeded.htmlToLoad.toByteArray(Charsets.UTF_8),
                        Base64.NO_PADDING
                    )
                    NetentPage(appBar, gameDomain, encoded, launchScript)
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            val errorInput = LaunchGameWebErrorMapperInputModel(appBarModel = appBar)
            // The error screen is mapped from Unit, so it carries no detail of the failure; only
            // the app bar is shared with the success states.
            LaunchGameErrorState(
                appBarModel = appBar,
                errorScreen = mapper.errorMapper.errorMapper.map(Unit)
            )
        }
    }

    private fun escapeJsString(value: String?): String {
        if (value == null) return "null"
        val out = StringBuilder(value.length)
        for (c in value) {
            if (c.code < 128 && c.isLetterOrDigit()) out.append(c)
            else out.append("\\u").append(c.code.toString(16).padStart(4, '0'))
        }
        return out.toString()
    }
}
