package core.list

/** Runs a Kotlin function where a Runnable is wanted (the differ's commit callback). */
class FunctionRunnable(val kind: Int, val function: () -> Unit) : Runnable {

    override fun run() {
        function()
    }
}
