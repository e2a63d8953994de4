package rootcheck

/** The folders a root binary (su, busybox, magisk) is looked for in. */
object RootPathConstants {
    private val BINARY_PATHS = listOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/",
    )

    @JvmStatic
    fun paths(): List<String> = BINARY_PATHS
}
