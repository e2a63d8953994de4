package accountunlock

/** The account unlock screen, as its view model sees it. */
interface AccountUnlockView
