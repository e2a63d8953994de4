package surveyconfig

/** Where the survey server is: its base URL, the survey location the app asks for, and the answers upload URL. */
data class SurveyApiConfig(
    val baseUrl: String,
    val location: String,
    val uploadUrl: String,
)
