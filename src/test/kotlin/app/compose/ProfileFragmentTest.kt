package app.compose

import androidx.fragment.app.FragmentActivity
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding
import core.list.BaseListAdapter
import app.consent.UserManager
import app.consent.UserRepository
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.emptyUserFeatureAccountConfig
import app.user.session.UserSessionData
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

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
    fun profileListShowsThePhotoAndTheUsersDetails() {
        // The account config follows remote config and feature flags, which the start fetches later; a fixed one here.
        loadKoinModules(module { single<ConfigProvider> { Configs(emptyUserFeatureAccountConfig()) } })
        // A session as a login leaves it with the user repository.
        (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents
            .onNext(UserSessionData(7L, "ana", null, "s-1", null, null, null, null, "token-7"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val recycler = (fragment.binding as FragmentListUserAppBinding).recyclerView
        // ProfileViewModel maps the session and the account config off the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while ((recycler.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val items = (recycler.adapter as BaseListAdapter).differ.currentList
        assertEquals(listOf("user_profile_image", "profile_info"), items.map { it.id.toString() })
    }
}
