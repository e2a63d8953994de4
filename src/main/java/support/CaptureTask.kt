package support

/** One submitted capture: the holder of its callbacks and the processor told when it is done. */
class CaptureTask(
    @JvmField val callbackHolder: CallbackHolder,
    @JvmField val processor: Processor,
) {
    class CallbackHolder(@JvmField val callbacks: Any?)

    interface Processor {
        fun onRequestDone()
    }
}
