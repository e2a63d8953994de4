package activation

/** The account activation screen, as its presenter sees it. */
interface UserActivationView
