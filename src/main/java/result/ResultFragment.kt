package result

/** A screen that reports a result to its activity (the login screen sets RESULT_OK through it). */
typealias ResultFragment = androidx.fragment.app.Fragment
