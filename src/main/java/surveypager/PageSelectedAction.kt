package surveypager

/** The survey pager's page change: [position] is the page now shown (ActionLambda case 10). */
data class PageSelectedAction(val position: Int)
