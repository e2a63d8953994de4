/*
 * Checks how BeaconUuidSync changes the regions the shared beacon controller monitors.
 * monitoredUuids binds the service before reading, so regions are read in their bound state, and
 * it returns their UUIDs as a set. A backend list fills an empty controller with its UUIDs in
 * upper case. A response without a beacon list leaves an existing region unchanged.
 */
package beacon.service

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeaconUuidSyncTest {

    /**
     * The controller is a singleton shared across tests, so each test clears its regions first.
     */
    private val controller = BeaconServiceController.getInstance()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun monitoredUuids(): Set<String> {
        controller.onServiceBound()
        return controller.regions.map { it.uuid }.toSet()
    }

    @Test
    fun firstSyncMonitorsEveryBackendUuidOnceTheServiceIsBound() {
        controller.removeAllRegions()
        monitoredUuids()

        BeaconUuidSync.syncBeaconUuids(
            ApplicationProvider.getApplicationContext(),
            """{"ibeacon_uuids": ["f7826da6-4fa2-4e98-8024-bc5b71e0893e", "b9407f30-f5f8-466e-aff9-25556b57fe6d"]}""",
        )

        assertEquals(
            setOf("F7826DA6-4FA2-4E98-8024-BC5B71E0893E", "B9407F30-F5F8-466E-AFF9-25556B57FE6D"),
            monitoredUuids(),
        )
    }

    @Test
    fun aResponseWithoutABeaconListChangesNoRegion() {
        controller.removeAllRegions()
        controller.addRegion(BeaconRegion(null, null, "F7826DA6-4FA2-4E98-8024-BC5B71E0893E"))
        monitoredUuids()

        BeaconUuidSync.syncBeaconUuids(ApplicationProvider.getApplicationContext(), """{"device_id": "42"}""")

        assertEquals(setOf("F7826DA6-4FA2-4E98-8024-BC5B71E0893E"), monitoredUuids())
    }
}
