package casino.mapping

import config2.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Moves the started graph's casino hosts to a loopback test server at [baseUrl]: the program's casino config (the
 * remote config loaded now and the country config) with its games and live-casino hosts there, handed to the gaming
 * offer API for the current casino user as CasinoConfigViewModel's resume sync hands each config on. The started
 * graph's country config names the games host there too (the graph made it before the test ran), so the casino configs
 * the app's managers' resume sync makes later keep it.
 */
fun casinoServerAt(baseUrl: String) {
    AppConfig::class.java.getDeclaredField("casinoBaseUrl").apply { isAccessible = true }.set(GlobalContext.get().get<AppConfig>(), baseUrl)
    val sync = GlobalContext.get().get<CasinoConfigViewModel>()
    runBlocking {
        val config = sync.configFlow.first().copy(gamesRestPath = baseUrl, casinoLiveStateApi = baseUrl)
        ConfigCollector(0, sync).emit(config to sync.userFlow.first())
    }
}
