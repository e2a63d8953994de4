// Stand-in for the Maps SDK's runtime remote exception (play-services-maps is not served): a failed call to the
// map service.
package failures

class CameraException(val code: Int, cause: Throwable) : RuntimeException(cause)
