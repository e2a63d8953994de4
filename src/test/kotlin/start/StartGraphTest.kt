/*
 * Checks that each of eighteen types resolves from the Koin graph already in GlobalContext when
 * the test starts. The list includes repositories, mappers, a presenter, a view model and DI
 * containers. Each resolved object must be an instance of the requested type.
 */
package start

import app.appsflyer2.AppsFlyerLinkService
import app.consent.UserManager
import app.consent.WafTokenManager
import app.integration.InAppReviewTrigger
import casino.games.list.GameSectionLoader
import app.bingo.state.BingoRepositoryImpl
import app.launchgame3.LaunchGameRepository
import analytics.session.SessionTracker
import com.norrivia.link.appsflyer.AppsFlyerLinkMapper
import com.norrivia.link.utm.UtmParamsProvider
import com.norrivia.multiplatform.data.core.clientmetrics.di.ClientMetricsContainer
import com.norrivia.multiplatform.data.core.wiki.di.WikiContainer
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import gamedetails.showall.ShowAllMapper
import network.metrics.NetworkClientMetricsViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import simpledialog.SimpleDialogPresenter
import tax.TaxCalculator
import useraccount.AccountStorage

/** The jobs' entry points that GamesApplication's Koin graph builds on the app's start. */
@RunWith(RobolectricTestRunner::class)
class StartGraphTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's start can register its graph again.
        stopKoin()
    }

    @Test
    fun jobEntryPointsResolveFromTheStartedGraph() {
        val koin = GlobalContext.get()
        // isInstance also accepts any subtype the graph binds to a listed type.
        val entryPoints = listOf(
            AppsFlyerLinkMapper::class, AppsFlyerLinkService::class, UtmParamsProvider::class, AccountStorage::class,
            WafTokenManager::class, TaxCalculator::class, GamingRepository::class, SessionTracker::class,
            ClientMetricsContainer::class, WikiContainer::class, SimpleDialogPresenter::class,
            NetworkClientMetricsViewModel::class, InAppReviewTrigger::class, GameSectionLoader::class, ShowAllMapper::class,
            LaunchGameRepository::class, BingoRepositoryImpl::class, UserManager::class,
        )
        for (type in entryPoints) {
            // koin.get throws for a type it cannot build, which ends the loop at that type. A
            // wrong instance fails with the type's simple name as the message.
            assertTrue(type.simpleName, type.isInstance(koin.get<Any>(type)))
        }
    }
}
