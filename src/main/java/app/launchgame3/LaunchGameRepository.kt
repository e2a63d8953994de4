/*
 * Turns a game id into launch parameters by sending an ApiLaunchGameRequest to the games REST
 * manager and examining the response. launchGame returns HTML, generic URL or NetEnt script
 * parameters, depending on which response fields are present, while launchLotto only builds a
 * generic URL. Both methods first wait for the current remote config, rethrow cancellation, and
 * report other errors as Failure. buildLaunchUrl adds missing query parameters and, for some
 * launch types, wraps the URL in the configured game wrapper.
 */
package app.launchgame3

import android.net.Uri
import android.net.UrlQuerySanitizer
import app.casino.config.CasinoApiConfig
import app.casino.config.ConfigProvider
import app.content.RemoteConfigFlows
import app.casino.rest.GamesWebRestManager
import app.launchgame.domain.LaunchGameSource
import extensions.invokeIf
import common.result.BingoProvider
import common.result.Failure
import common.result.LaunchEmpty
import common.result.Success
import launch.GenericLaunchParams
import launch.HtmlLaunchParams
import launch.LaunchGameParameter
import launch.NetentLaunchParams
import com.norrivia.casino.data.launchgame.model.ApiLaunchGameParameter
import com.norrivia.casino.data.launchgame.model.ApiLaunchGameRequest
import com.norrivia.casino.domain.launchgame.model.GameLaunchType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

/**
 * Both launch methods cast casinoApiConfig to RemoteConfigFlows, so a provider of any other type
 * fails with ClassCastException.
 */
class LaunchGameRepository(
    private val casinoApiConfig: ConfigProvider,
    val gamesWebRestManager: GamesWebRestManager
) : LaunchGameSource {

    override suspend fun launchGame(
        launchGameId: String,
        isViaBrowser: Boolean,
        gameLaunchType: GameLaunchType
    ): BingoProvider<Any> {
        // first() suspends until contentFlow emits; the config supplies gameWrapperUrl and
        // netEntLaunchScript below.
        val config = (casinoApiConfig as RemoteConfigFlows).contentFlow.first()
        val isDesktop = gameLaunchType == GameLaunchType.BINGO || gameLaunchType == GameLaunchType.BINGO_MINI_GAME

        val launchGameResult = BingoProvider.runSafe {
            // isMobile follows isViaBrowser and isPractice is its inverse, so a browser launch
            // sends isMobile true and isPractice false; isPortrait carries isDesktop.
            val request = ApiLaunchGameRequest(
                providerGameId = launchGameId,
                isMobile = isViaBrowser,
                isPractice = !isViaBrowser,
                isPortrait = isDesktop
            )
            gamesWebRestManager.launchGame(request).await()
        }
        // A CancellationException held in the result is rethrown so coroutine cancellation
        // propagates instead of turning into a Failure.
        if (launchGameResult.errorOrNull() is CancellationException) {
            throw launchGameResult.errorOrNull()!!
        }

        val launchGameResponse = launchGameResult.getOrNull()

        // A Success with a null response also ends in Failure, and the error falls back to
        // "Unknown error" when none is recorded.
        val launchGameParams: BingoProvider<Any> = if (launchGameResult.result is Success && launchGameResponse != null) {
            var params: Any? = null

            val apiLaunchDesciption = launchGameResponse.launchDescription
            val apiHtmlToLoad = launchGameResponse.htmlToLoad

            // htmlToLoad takes precedence over launchDescription; when neither is present, params
            // stays null and the result is LaunchEmpty.
            if (apiHtmlToLoad != null) {
                params = HtmlLaunchParams(
                    launchGameId = launchGameId,
                    isRealPlayMode = isViaBrowser,
                    htmlToLoad = apiHtmlToLoad
                )
            } else if (apiLaunchDesciption != null) {
                val url = apiLaunchDesciption.url
                val apiParameters = apiLaunchDesciption.parameters

                // A description whose url is null or blank falls through to the NetEnt script
                // page.
                if (!url.isNullOrBlank()) {
                    val genericLaunchUrl = buildLaunchUrl(
                        url = url,
                        parameters = apiParameters,
                        gameWrapperUrl = config.gameWrapperUrl,
                        gameLaunchType = gameLaunchType
                    )
                    params = GenericLaunchParams(
                        launchGameId = launchGameId,
                        isRealPlayMode = isViaBrowser,
                        url = genericLaunchUrl
                    )
                } else {
                    // The page embeds the script URL from config, so it is the same for every game
                    // id.
                    val netentGameScriptUrl = netEntGameScriptUrl(config, launchGameId)

                    // Parameters are copied one to one, and a null list stays null.
                    params = NetentLaunchParams(
                        launchGameId = launchGameId,
                        htmlToLoad = netentGameScriptUrl,
                        parameters = apiParameters?.map { param ->
                            LaunchGameParameter(
                                key = param.key,
                                value = param.value
                            )
                        },
                        isRealPlayMode = isViaBrowser
                    )
                }
            }
            if (params != null) {
                BingoProvider(Success(params))
            } else {
                BingoProvider(LaunchEmpty())
            }
        } else {
            BingoProvider(Failure(launchGameResult.errorOrNull() ?: Exception("Unknown error")))
        }

        return launchGameParams
    }

    override suspend fun launchLotto(
        launchGameId: String,
        isRealPlayMode: Boolean
    ): BingoProvider<GenericLaunchParams> {
        val config = (casinoApiConfig as RemoteConfigFlows).contentFlow.first()
        val launchGameResult = BingoProvider.runSafe {
            // Unlike launchGame, isMobile is fixed to false, isPortrait to true, and isPractice
            // takes isRealPlayMode directly.
            val request = ApiLaunchGameRequest(
                providerGameId = launchGameId,
                isMobile = false,
                isPractice = isRealPlayMode,
                isPortrait = true
            )
            gamesWebRestManager.launchGame(request).await()
        }
        if (launchGameResult.errorOrNull() is CancellationException) {
            throw launchGameResult.errorOrNull()!!
        }
        val launchGameResponse = launchGameResult.getOrNull()
        // Safe calls make url null when the call failed or the response has no description.
        val url = launchGameResponse?.launchDescription?.url
        val apiParameters = launchGameResponse?.launchDescription?.parameters

        // Only a null url is rejected here, not a blank one; a successful call without a url still
        // produces a Failure.
        val launchGameParams: BingoProvider<GenericLaunchParams> = if (launchGameResult.result is Success && url != null) {
            val genericLaunchUrl = buildLaunchUrl(
                url = url,
                parameters = apiParameters,
                gameWrapperUrl = config.gameWrapperUrl,
                gameLaunchType = GameLaunchType.LOTTO
            )

            val params = GenericLaunchParams(
                launchGameId = launchGameId,
                isRealPlayMode = true,
                url = genericLaunchUrl
            )

            BingoProvider(Success(params))

        } else {
            val error = launchGameResult.errorOrNull() ?: Exception("Unknown error")
            BingoProvider(Failure(error))
        }

        return launchGameParams
    }

    private fun netEntGameScriptUrl(config: CasinoApiConfig, gameId: String): String {
        val gameScriptUrl = config.netEntLaunchScript

        val scriptReference = gameScriptUrl

        // The template contains one placeholder, which is replaced by the configured script URL.
        val netentScript = NETENT_GAME_SCRIPT.replace(NETENT_GAME_SCRIPT_KEY, scriptReference)

        return netentScript
    }

    companion object {
        private val NETENT_GAME_SCRIPT =
            """
            <!DOCTYPE html>
            <html lang="en">
            <head>
                <meta charset="UTF-8">
                <meta http-equiv="X-UA-Compatible" content="IE=edge">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <script script id="gameInclusion" src="[SCRIPT_URL]"></script>
                <title>NetEnt game launcher</title>
            </head>
            <body>
                <div id="netent-game">
                </div>
            </body>
            </html>
            """.trimIndent()

        private const val NETENT_GAME_SCRIPT_KEY = "[SCRIPT_URL]"

        private fun buildLaunchUrl(
            url: String,
            parameters: List<ApiLaunchGameParameter>?,
            gameWrapperUrl: String?,
            gameLaunchType: GameLaunchType
        ): String {
            val uri = Uri.parse(url)
            // The sanitizer parses the original url's query so that existing keys can be detected
            // before any are appended.
            val querySanitizer = UrlQuerySanitizer(url)
            val launchUriBuilder =
                uri.buildUpon()
            // Parameters already present in the url are not added again
            parameters?.forEach { param ->
                if (querySanitizer.getValue(param.key) == null) {
                    launchUriBuilder.appendQueryParameter(param.key, param.value)
                }
            }
            val intermLaunchUri = launchUriBuilder.build().toString()
            return when (gameLaunchType) {
                GameLaunchType.BINGO_MINI_GAME,
                GameLaunchType.LOTTO -> intermLaunchUri

                // When gameWrapperUrl is non-blank, the result is the wrapper followed by the
                // percent-encoded full launch URL; otherwise the unwrapped URL is returned.
                GameLaunchType.BINGO,
                GameLaunchType.GENERIC -> {
                    (!gameWrapperUrl.isNullOrBlank()).invokeIf {
                        "$gameWrapperUrl${Uri.encode(intermLaunchUri)}"
                    } ?: intermLaunchUri
                }
            }
        }

    }
}
