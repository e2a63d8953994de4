package session

/** Starts a verification session; [callback] runs once it has started. */
fun interface SessionStarter {
    fun start(first: Any?, second: Any?, callback: Runnable)
}
