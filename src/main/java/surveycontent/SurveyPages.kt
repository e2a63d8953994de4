package surveycontent

import app.navigation4.BonusPagerViewState

/** The survey pager's pages state, whose page list sets the pager's page count (ActionLambda 11). */
typealias SurveyPages = BonusPagerViewState<*>
