package analytics.session

/** The analytics session store the analytics module registers as a singleton; nothing reads from it yet. */
class SessionStore
