/*
 * Implements LocaleProvider and NotificationApiConfig with no body; it keeps only the
 * AppContextHolder, and installationIdManager stays a constructor parameter.
 */
package app.integration

import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import notificationapi.NotificationApiConfig
import vendorapi.LocaleProvider
import vendorinfo.AppContextHolder

class VendorInfoHolder(
    private val vendorInfoProvider: AppContextHolder,
    installationIdManager: InstallationIdPreferencesManager,
) : LocaleProvider, NotificationApiConfig
