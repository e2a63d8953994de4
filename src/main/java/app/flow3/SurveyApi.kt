/*
 * Declares the Retrofit survey endpoints: two GETs read the survey list and one survey's details
 * from paths relative to the base URL, and a POST uploads a survey to a URL the caller supplies.
 */
package app.flow3

import com.norrivia.survey.data.model.api.ApiSurvey
import com.norrivia.survey.data.model.api.ApiSurveyDetails
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import surveys.Survey

interface SurveyApi {

    @GET("surveys-api/surveys")
    suspend fun getSurveys(
        @Query("location") location: String,
        @Query("platform") platform: String,
        @Query("target") target: String
    ): List<ApiSurvey>

    @Headers("Accept: application/protobuf")
    @POST
    suspend fun uploadSurvey(
        @Url url: String,
        @Header("Survey-Metadata") header: String,
        @Body body: Survey
    )

    @GET("surveys-api/surveys/{survey_id}")
    suspend fun getSurveyDetails(
        @Path("survey_id") surveyId: String
    ): ApiSurveyDetails
}
