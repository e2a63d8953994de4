package activitydialog

/** What the activity dialog queue reads its dialog services from. */
interface ActivityDialogInteractor {

    /** Hands each dialog the services call for, as a (screen type, args) pair, to [addToNavigationQueue] until [stop]. */
    fun start(addToNavigationQueue: (Any?) -> Unit)

    fun stop()
}
