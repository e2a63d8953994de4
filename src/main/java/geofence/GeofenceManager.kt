package geofence

/** A store of up to [capacity] entries, the one MultiTaskHandler kind 0 keeps below API 28. */
class GeofenceManager(val capacity: Int) {

    /** The casino graph's form (ServiceDefinitionDispatcher 8): built with the localization manager, no entries kept. */
    constructor(localizationManager: localization3.TextFormatter) : this(0)

    /** The push SDK's location updates, as the push settings and the lifecycle callbacks start them. */
    companion object {
        private val shared by lazy { GeofenceManager(0) }

        /** Set when location updates could not be started; the lifecycle callbacks restart them. */
        @JvmField
        var locationDisabled = false

        /** The last location the updates gave. */
        @JvmField
        var lastLocation: android.location.Location? = null

        private var appContext: android.content.Context? = null

        private val listener = android.location.LocationListener { lastLocation = it }

        @JvmStatic
        fun getInstance(): GeofenceManager = shared

        /**
         * Asks the network provider for location updates every minute or 500 m; throws
         * SecurityException without the location permission.
         */
        @JvmStatic
        fun startLocationUpdates(context: android.content.Context) {
            appContext = context.applicationContext
            val manager = context.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
            try {
                manager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 60_000L, 500f, listener, android.os.Looper.getMainLooper())
                locationDisabled = false
            } catch (e: IllegalArgumentException) {
                locationDisabled = true
            }
        }

        /** Starts the updates again with the context they were last started with. */
        @JvmStatic
        fun restartUpdates() {
            appContext?.let { startLocationUpdates(it) }
        }
    }
}
