package com.norrivia.survey.data.model.api

/** Where in the app a survey is shown, under the name the survey server uses. */
enum class ApiLocation(val value: String) {
    GAMING("gaming"),
}
