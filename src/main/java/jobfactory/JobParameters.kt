package jobfactory

/**
 * What the image engine's job factory builds each load job with: its four executors, the job and
 * resource listeners and the job pool.
 */
class JobParameters(
    val diskCacheExecutor: Any,
    val sourceExecutor: Any,
    val sourceUnlimitedExecutor: Any,
    val animationExecutor: Any,
    val jobListener: Any,
    val resourceListener: Any,
    val pool: Any,
)
