/*
 * Opens the OBNETIA_MAP screen in UserAccountActivity against a loopback HTTP server that returns
 * three betshops, and checks the list in the map fragment's sheet. Only the two shops marked
 * active are shown, their names appear in the laid-out rows, and typing in the search view narrows
 * the list to the matching shop. Helpers from app.consent point the user API at the server and set
 * up login, event logging and account config before the activity starts.
 */
package app.obnetia.map

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil
import testutil.rowTexts

@RunWith(RobolectricTestRunner::class)
class ObnetiaMapFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theServersActiveBetshopsAreListedAndTheSearchNarrowsThem() {
        // The third shop has active false, and the expected count of 2 rests on that flag.
        val shops = """[{"id":"1","marketingId":"1","name":"Loja Centro","address":"Rua A 1","latitude":"-23.55","longitude":"-46.63","openingTime":"08:00","closingTime":"22:00","active":"true"},""" +
            """{"id":"2","marketingId":"2","name":"Loja Norte","address":"Rua B 2","latitude":"-23.50","longitude":"-46.60","openingTime":"08:00","closingTime":"22:00","active":"true"},""" +
            """{"id":"3","marketingId":"3","name":"Loja Fechada","address":"Rua C 3","latitude":"-23.40","longitude":"-46.50","openingTime":"08:00","closingTime":"22:00","active":"false"}]"""
        // The server answers with status 200 and this JSON, with the shops under data.betShops.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":{"betShops":$shops}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.OBNETIA_MAP)),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as ObnetiaMapFragment
            val list = fragment.binding!!.recyclerView
            // The list fills in asynchronously, so idleUntil waits for the adapter to hold items
            // before anything is asserted.
            idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            // A request line containing getClubs shows that the shops were fetched from the
            // server.
            assertTrue(server.received.any { "getClubs" in it.requestLine })
            assertEquals(2, list.adapter!!.itemCount)
            // The sheet's list lays the shops' rows out.
            idleUntil { "Loja Norte" in list.rowTexts() }
            assertTrue(list.rowTexts().toString(), list.rowTexts().containsAll(listOf("Loja Centro", "Loja Norte")))

            // The query "norte" is lowercase and the name is "Loja Norte", so the filter must
            // ignore case. Passing false only sets the text and does not submit it.
            fragment.searchView!!.setQuery("norte", false)
            idleUntil { list.adapter!!.itemCount == 1 }
            assertEquals(1, list.adapter!!.itemCount)
        }
    }
}
