package com.norrivia.survey.data.model.api

/** The state of the sport event a survey is about, as the survey server sends it. */
enum class ApiEventState {
    PREGAME,
    LIVE,
    FINISHED,
}
