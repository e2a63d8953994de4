package bingo.list

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.casino.config.ConfigProvider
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
import java.net.HttpURLConnection
import java.net.URL
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import testutil.idleUntil

/** The bingo room list, opened through the app's navigator, with the rooms of the bingo state server on loopback. */
@RunWith(RobolectricTestRunner::class)
class BingoListFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun LoopbackApiServer.put(path: String, body: String) {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode == 204)
    }

    private fun FragmentManager.find(type: Class<out Fragment>): List<Fragment> =
        fragments.flatMap { f -> listOf(f).filter { type.isInstance(it) } + f.childFragmentManager.find(type) }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    @Test
    fun theListShowsTheRoomsOfTheBingoStateServer() = LoopbackApiServer().use { server ->
        server.put(
            "/bingo/state",
            """{"games":[{"id":"r1","gameId":"g1","name":"Room One","type":"NINETY_BALL","prizes":[],"color":"#112233",
                "isActive":true,"prizePool":{"value":100.0},"price":0.5,"playerCount":3}]}""",
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        // The bingo state address is the casino config's, from the remote config: the bundled one with it on loopback.
        val remote = context.assets.open("remote_config.json").reader().use { JsonParser.parseReader(it).asJsonObject }
        val content = JsonParser.parseString(remote["configString"].asString).asJsonObject
        content.add("settings", JsonObject().apply { addProperty("headerTitle", "${server.baseUrl}/bingo/state") })
        remote.addProperty("configString", content.toString())
        server.put("/cached-example/app-config", remote.toString())
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
        // The served config has replaced the bundled one (whose bingo address answers nothing) before the screen opens.
        val casinoConfig = (koin.get<ConfigProvider>() as RemoteConfigFlows).contentFlow
        runBlocking { withTimeout(10_000) { casinoConfig.first { it.bingoStateApi.startsWith(server.baseUrl) } } }
        loggedIn()
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)))
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()

        koin.get<ScreenNavigator>().navigate(host, CasinoScreenType.BINGO_LIST, BingoListArgsData(BingoGameFilterType.ALL), Modality.UNSPECIFIED)

        idleUntil { host.supportFragmentManager.find(BingoListFragment::class.java).firstOrNull()?.view?.texts()?.contains("Room One") == true }
        val list = host.supportFragmentManager.find(BingoListFragment::class.java).firstOrNull()
        assertTrue(
            "list $list, texts ${list?.view?.texts()}, rows ${(list?.view as? ViewGroup)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull()?.adapter?.itemCount}, " +
                "requests ${server.requests.map { it.path }}",
            list?.view?.texts()?.contains("Room One") == true,
        )
    }
}
