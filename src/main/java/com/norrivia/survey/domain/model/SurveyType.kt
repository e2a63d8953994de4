package com.norrivia.survey.domain.model

/**
 * How a survey is shown: inside the app's screens, as a pop-up, or as a pop-up suggestion.
 */
enum class SurveyType {
    IN_APP,
    POPUP,
    POPUP_SUGGESTION,
}
