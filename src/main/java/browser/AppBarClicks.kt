package browser

/** The lotto app bar's account button was tapped. */
internal object AccountClick : BrowserEvents

/** The lotto app bar's deposit (balance) button was tapped. */
internal object DepositClick : BrowserEvents

/** The lotto app bar's search button was tapped. */
internal object SearchClick : BrowserEvents
