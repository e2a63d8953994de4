package app.location

import android.content.Context
import android.location.LocationManager
import location.LocationProviderException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServicesCheckerTest {

    @Test
    fun locationSwitchedOffEndsWithLocationProviderException() {
        val context = RuntimeEnvironment.getApplication()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(false)

        LocationProvider(context).observeLocation()
            .test()
            .assertError(LocationProviderException::class.java)
    }
}
