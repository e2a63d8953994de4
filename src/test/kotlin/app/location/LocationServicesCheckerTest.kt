package app.location

import android.location.LocationManager
import io.reactivex.rxjava3.core.Completable
import location.LocationProviderException
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The location check LocationServicesChecker makes before a one-shot location (the fused client's last location
 * needs Play services, which Robolectric has not).
 */
@RunWith(RobolectricTestRunner::class)
class LocationServicesCheckerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun locationTurnedOffEndsTheRequestAndTurnedOnPassesTheCheck() {
        val provider = GlobalContext.get().get<LocationProvider>()
        val locationManager = shadowOf(provider.context.getSystemService(LocationManager::class.java))

        locationManager.setLocationEnabled(false)
        provider.observeLocation().test().assertError(LocationProviderException::class.java)

        locationManager.setLocationEnabled(true)
        Completable.create(LocationServicesChecker(provider)::checkAndComplete).test().assertComplete()
    }
}
