package user.limits

import android.os.Looper
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.emptyUserFeatureAccountConfig
import app.limits.LimitListViewHolderFactory
import app.user.UserServer
import com.norrivia.user.feature.peltetro.limitlist.adapter.LimitListAdapter
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import com.norrivia.user.feature_account.databinding.ItemLimitListStatusGroupBinding
import core.list.BindingViewHolder
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.emptyFlow
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import limitmodels.LimitListStatusGroupUiState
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
import org.robolectric.shadows.ShadowDialog
import testutil.idleUntil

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

    @Test
    fun statusActionCancelsThatStatusLimitsReloadsTheListThenShowsTheDeactivateDialog() {
        loadKoinModules(module { single<ConfigProvider> { Configs(emptyUserFeatureAccountConfig()) } })
        val limits = """[{"id":"l2","type":"DEPOSIT","time":"MONTH","amount":900.0,"status":"PENDING"}]"""
        UserServer(body = """{"success":true,"code":200,"data":$limits}""").connect().use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = UserAccountListFragment().apply {
                arguments = bundleOf("args_data" to LimitListArgsData(LimitViewModelType.DEPOSIT))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.binding!!.recyclerView
            idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            // No list mapping makes a status card yet; one is bound through the screen's own adapter.
            val card = (list.adapter as LimitListViewHolderFactory).createItemViewHolder(FrameLayout(activity), LimitListAdapter.ViewType.POKER_LIMITS) as BindingViewHolder
            card.bind(LimitListStatusGroupUiState("Pending", null, null, emptyList(), false, "Cancel", LimitStatusViewModelType.PENDING))
            (card.binding as ItemLimitListStatusGroupBinding).actionView.performClick()
            idleUntil(Duration.ofMillis(100)) { ShadowDialog.getLatestDialog() != null }

            val (cancel, reload) = server.requests.takeLast(2)
            assertTrue(server.requests.toString(), cancel.startsWith("POST /api/v1/cancelPlayerLimit") && cancel.contains("\"limitId\":\"l2\""))
            assertTrue(reload.startsWith("GET /api/v1/getPlayerLimits"))
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // The list no longer waits once the cancel has ended: the card's action sends again.
            (card.binding as ItemLimitListStatusGroupBinding).actionView.performClick()
            idleUntil { server.requests.count { it.startsWith("POST /api/v1/cancelPlayerLimit") } == 2 }
            assertEquals(server.requests.toString(), 2, server.requests.count { it.startsWith("POST /api/v1/cancelPlayerLimit") })
        }
    }
}
