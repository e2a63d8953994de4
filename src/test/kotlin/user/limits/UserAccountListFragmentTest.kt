package user.limits

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.emptyUserFeatureAccountConfig
import app.user.UserServer
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAccountListFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private class Configs(config: UserFeatureAccountConfig) : ConfigProvider {
        override val configFlow = flowOf(config)
        override val firstFlow = configFlow
        override val config = configFlow
        override val configObservable: Observable<UserFeatureAccountConfig> = Observable.just(config)
        override fun observeConfigAsFlow() = configObservable
        override val appConfigFlow = configFlow
        override val userStateFlow = emptyFlow<Any>()
    }

    @Test
    fun limitsFetchedFromTheServerAreListed() {
        // The account config follows remote config and feature flags, which the start fetches later; a fixed one here.
        loadKoinModules(module { single<ConfigProvider> { Configs(emptyUserFeatureAccountConfig()) } })
        val limits = """[{"id":"l1","type":"DEPOSIT","time":"DAY","amount":50.0,"status":"ACTIVE"},""" +
            """{"id":"l2","type":"DEPOSIT","time":"MONTH","amount":900.0,"status":"PENDING"}]"""
        UserServer(body = """{"success":true,"code":200,"data":$limits}""").connect().use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = UserAccountListFragment().apply {
                arguments = bundleOf("args_data" to LimitListArgsData(LimitViewModelType.DEPOSIT))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.binding!!.recyclerView
            val deadline = System.currentTimeMillis() + 10_000
            while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertTrue(server.requests.toString(), server.requests.first().startsWith("GET /api/v1/getPlayerLimits"))
            assertTrue(list.adapter!!.itemCount > 0)
        }
    }
}
