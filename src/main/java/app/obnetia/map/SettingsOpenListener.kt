/*
 * Handles a click on the location prompt: it opens the system location settings when
 * openLocationSettings is set, otherwise this app's details settings when openAppSettings is set,
 * and otherwise asks the presenter to request location permission again.
 */
package app.obnetia.map

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import logging.Log2

class SettingsOpenListener(
    val openLocationSettings: Boolean,
    val fragment: ObnetiaMapFragment,
    val openAppSettings: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (openLocationSettings) {
            fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else if (openAppSettings) {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.context?.packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            } catch (e: Throwable) {
                Log2.logger.log("Settings cannot be opened on device.")
            }
        } else {
            fragment.presenter.requestLocationPermission()
        }
    }
}
