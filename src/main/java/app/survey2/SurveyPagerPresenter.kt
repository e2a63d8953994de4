package app.survey2

import app.navigation4.ActionData

/** What the survey pager screen sends its view model: the navigation buttons' actions. */
interface SurveyPagerPresenter {
    fun onAction(action: ActionData)
}
