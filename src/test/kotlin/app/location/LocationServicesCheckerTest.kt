/*
 * Checks LocationServicesChecker against the LocationProvider from Koin. With location turned off
 * in Robolectric's LocationManager, the request fails at once; with it on, the check completes.
 * The second test puts a proxy client into the provider's private field whose last location is
 * null. The single then fails with NoSuchElementException once the main looper runs the task's
 * result.
 */
package app.location

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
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
        // Robolectric's shadow lets the test switch the device location setting.
        val locationManager = shadowOf(provider.context.getSystemService(LocationManager::class.java))

        locationManager.setLocationEnabled(false)
        // With location off, observeLocation fails with LocationProviderException.
        provider.observeLocation().test().assertError(LocationProviderException::class.java)

        locationManager.setLocationEnabled(true)
        // With location on, checkAndComplete completes the Completable.
        Completable.create(LocationServicesChecker(provider)::checkAndComplete).test().assertComplete()
    }

    /** A device with no last known location: the fused client's task succeeds with null. */
    @Test
    fun noLastLocationEndsTheRequestWithAnError() {
        val provider = GlobalContext.get().get<LocationProvider>()
        // Only getLastLocation is answered, with a finished task holding null; any other call
        // throws and fails the test.
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getLastLocation") Tasks.forResult<Location>(null) else throw UnsupportedOperationException(method.name)
        }
        // Reflection swaps the provider's own client for the proxy.
        LocationProvider::class.java.getDeclaredField("fusedLocationClient").apply { isAccessible = true }.set(provider, client)

        val observer = Single.create(LocationServicesChecker(provider)).test()
        // The task's result is delivered on the main looper, so the error appears only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle()

        observer.assertError(NoSuchElementException::class.java)
    }
}
