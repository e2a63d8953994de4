package com.norrivia.survey.data.model.api

/** The platform surveys are asked for, under the name the survey server uses. */
enum class ApiPlatform(val value: String) {
    ANDROID("android"),
    IOS("ios"),
}
