package casino.mapping

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Moves the started graph's casino hosts to a loopback test server at [baseUrl]: the program's casino config (the
 * remote config loaded now and the country config) with its games and live-casino hosts there, handed to the gaming
 * offer API for the current casino user as CasinoConfigViewModel's resume sync hands each config on.
 */
fun casinoServerAt(baseUrl: String) {
    val sync = GlobalContext.get().get<CasinoConfigViewModel>()
    runBlocking {
        val config = sync.configFlow.first().copy(gamesRestPath = baseUrl, casinoLiveStateApi = baseUrl)
        ConfigCollector(0, sync).emit(config to sync.userFlow.first())
    }
}
