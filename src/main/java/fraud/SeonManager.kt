package fraud

import lifecycle.TabLifecycleObserver

/** Lifecycle observer the app-start list resolves from Koin; no file shows members of its own. */
class SeonManager : TabLifecycleObserver()
