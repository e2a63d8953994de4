package app.progress

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.games.R
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testhosts.LoopbackHttpServer

@RunWith(RobolectricTestRunner::class)
class ItemPickerFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun userSearchesThePhonePrefixesAndThePickedOneGoesBackToTheForm() {
        // The prefixes' flags come with the app config, which the config server (here a loopback one) sends.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        LoopbackHttpServer(200, "application/json", """{"configString":"{}","baseUrl":"https://static.example/"}""").use { server ->
            runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
            val picked = ItemPickerService.selectedItemSubject.test()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = ItemPickerFragment().apply {
                arguments = bundleOf("args_data" to ItemPickerArgsData(null, null, ItemPickerType.PHONE_PREFIX))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val root = fragment.requireView()
            val list = root.findViewById<RecyclerView>(R.id.item_picker_recycler_view)!!
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }

            root.findViewById<EditText>(R.id.item_picker_search_input)!!.setText("Serb")
            val adapter = list.adapter as itempicker.ItemPickerAdapter
            fun rows() = adapter.items.mapNotNull { it.data as? ItemPickerItemUiState }
            waitFor { rows().map { it.name.toString() } == listOf("Serbia") }
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            val row = adapter.items.indexOfFirst { it.data is ItemPickerItemUiState }
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

            val item = picked.values().single() as ItemPickerItemUiState
            assertEquals("+381", item.phonePrefix)
            assertEquals("Serbia", item.name.toString())
        }
    }
}
