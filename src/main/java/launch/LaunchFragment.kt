package launch

/** A screen that starts the app's launcher from its context (LazyProvider kind 2). */
typealias LaunchFragment = androidx.fragment.app.Fragment
