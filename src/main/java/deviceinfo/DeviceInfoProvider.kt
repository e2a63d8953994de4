/*
 * Keeps the app state provider it is built with as a public property.
 */
package deviceinfo

import environment.AppStateProvider

class DeviceInfoProvider(val appStateProvider: AppStateProvider)
