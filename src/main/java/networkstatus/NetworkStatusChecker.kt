/*
 * Pairs the network clients with an Android context as read-only properties.
 */
package networkstatus

import android.content.Context
import app.integration.NetworkClients

class NetworkStatusChecker(
    val networkClients: NetworkClients,
    val context: Context
)
