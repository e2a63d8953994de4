package com.norrivia.survey.data.model.api

/** How the survey server says a survey is shown: inside the app's screens, as a popup, or as a suggested popup. */
enum class ApiSurveyType {
    IN_APP,
    POPUP,
    POPUP_SUGGESTION,
}
