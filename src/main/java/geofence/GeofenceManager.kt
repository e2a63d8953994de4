package geofence

/** A store of up to [capacity] entries, the one MultiTaskHandler kind 0 keeps below API 28. */
class GeofenceManager(val capacity: Int)
