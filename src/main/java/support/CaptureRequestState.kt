package support

/** The state of one capture request; once [aborted], its results and failures are dropped. */
class CaptureRequestState {
    @Volatile
    @JvmField
    var aborted: Boolean = false
}
