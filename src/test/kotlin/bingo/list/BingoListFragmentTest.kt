package bingo.list

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.casino.config.ConfigProvider
import app.common.FeatureFlagStates
import gamedetailsconfig.GameDetailsConfigProvider
import app.content.RemoteConfigFlows
import app.consent.loggedIn
import app.navigation.ScreenNavigator
import app.remoteconfig.api.RemoteConfigFetcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType
import com.norrivia.casino.feature.bingo.list.model.BingoListArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.binds
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.flags
import testutil.idleUntil
import testutil.online
import testutil.put
import testutil.texts

/** The bingo room list, opened through the app's navigator, with the rooms of the bingo state server on loopback. */
@RunWith(RobolectricTestRunner::class)
class BingoListFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun FragmentManager.find(type: Class<out Fragment>): List<Fragment> =
        fragments.flatMap { f -> listOf(f).filter { type.isInstance(it) } + f.childFragmentManager.find(type) }

    @Test
    fun theListShowsTheRoomsOfTheBingoStateServer() = LoopbackApiServer().use { server ->
        server.put(
            "/bingo/state",
            """{"games":[{"id":"r1","gameId":"g1","name":"Room One","type":"NINETY_BALL","prizes":[],"color":"#112233",
                "isActive":true,"prizePool":{"value":100.0},"price":0.5,"playerCount":3}]}""",
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        online()
        // The bingo state address is the casino config's, from the remote config: the bundled one with it on loopback,
        // naming this server for the next config too (each resume points the config fetcher at that address).
        val remote = context.assets.open("remote_config.json").reader().use { JsonParser.parseReader(it).asJsonObject }
        val content = JsonParser.parseString(remote["configString"].asString).asJsonObject
        content.add("settings", JsonObject().apply { addProperty("headerTitle", "${server.baseUrl}/bingo/state") })
        content.addProperty("baseUrl", "${server.baseUrl}/")
        remote.addProperty("configString", content.toString())
        remote.addProperty("baseUrl", "${server.baseUrl}/")
        server.put("/cached-example/app-config", remote.toString())
        val koin = GlobalContext.get()
        // The casino config reaches the bingo state call only with the jackpot user journey on (MappingCollector 15).
        // The start built the flag states and the config flows on the vendor stand-in's flags: they are built again as
        // ServiceModule builds them, on these.
        koin.loadModules(listOf(module {
            single { flags(mapOf("gaming.show-jackpot-user-journey" to true)) }
            single { FeatureFlagStates(get()) }
            single { RemoteConfigFlows(get(), get(), get(), get(), get(), get()) } binds arrayOf(ConfigProvider::class, GameDetailsConfigProvider::class)
        }))
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("${server.baseUrl}/", "en")) }
        // As the app's open screens keep the casino config collected.
        val casinoConfig = (koin.get<ConfigProvider>() as RemoteConfigFlows).contentFlow
        val observer = CoroutineScope(Dispatchers.IO).launch { casinoConfig.collect {} }
        val served = runBlocking { withTimeoutOrNull(10_000) { casinoConfig.first { it.bingoStateApi.startsWith(server.baseUrl) && it.featureFlags.showJackpotUserJourney } } }
        checkNotNull(served)
        loggedIn()
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)))
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()

        koin.get<ScreenNavigator>().navigate(host, CasinoScreenType.BINGO_LIST, BingoListArgsData(BingoGameFilterType.ALL), Modality.UNSPECIFIED)

        idleUntil { host.supportFragmentManager.find(BingoListFragment::class.java).firstOrNull()?.view?.texts()?.contains("Room One") == true }
        observer.cancel()
        val list = host.supportFragmentManager.find(BingoListFragment::class.java).firstOrNull()
        assertTrue(list?.view?.texts()?.contains("Room One") == true)
    }
}
