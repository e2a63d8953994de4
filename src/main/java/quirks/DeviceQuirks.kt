package quirks

/**
 * The camera quirks known for this device. This build carries no per-device quirk list, so the
 * list is empty and every lookup answers null (the device is treated as well behaved).
 */
object DeviceQuirks {
    @JvmStatic
    val quirks: Quirks = Quirks(emptyList())
}

/** A set of quirk objects, looked up by their class. */
class Quirks(private val all: List<Any>) {
    fun <T> get(quirkClass: Class<T>): T? =
        all.firstOrNull { quirkClass.isInstance(it) }?.let { quirkClass.cast(it) }
}
