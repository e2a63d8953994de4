/*
 * Builds the survey API from a shared HTTP client and the base URL in the config, then serves the
 * survey list, detail and upload calls through it. The location and the upload URL are read from
 * the config provider's flow on each call, and each call reaches the API through fetchData().
 */
package app.flow3

import app.integration.NetworkClients
import com.google.gson.Gson
import com.norrivia.survey.data.model.api.ApiLocation
import com.norrivia.survey.data.model.api.ApiPlatform
import com.norrivia.survey.data.model.api.ApiSurvey
import retrofit2.converter.wire.WireConverterFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.network2.BaseConfigRepository
import retrofit2.Retrofit
import gson.converter.GsonConverterFactory
import surveyconfig.SurveyApiConfig
import surveyprovider.SurveyApiConfigProvider
import surveys.Survey

class SurveyRepository(
    private val okHttpClientProvider: NetworkClients,
    private val surveyApiConfigProvider: SurveyApiConfigProvider,
    private val gson: Gson
) : BaseConfigRepository<SurveyApiConfig, SurveyApi>(gson) {

    /**
     * Retrofit asks converter factories in the order they were added, so types the Wire factory
     * handles are converted as protobuf and all others fall through to Gson.
     */
    override fun Retrofit.Builder.addGsonConverter(): Retrofit.Builder =
        addConverterFactory(WireConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson))

    override suspend fun initApi(config: SurveyApiConfig) {
        // Only the first client emitted is used to create and set the API, and catch swallows
        // errors thrown in that chain.
        okHttpClientProvider.cachedClient
            .map { client -> createApi(client, config.baseUrl) }
            .onEach(::setApi)
            .catch { }
            .first()
    }

    /**
     * The given string is sent as the survey_id path segment.
     */
    suspend fun fetchSurveyByLocation(locationString: String) =
        fetchData().getSurveyDetails(locationString)

    suspend fun fetchGamingSurvey(): List<ApiSurvey> {
        val config = surveyApiConfigProvider.observeConfig().first()
        val api = fetchData()
        // first throws NoSuchElementException when no ApiLocation value equals the configured
        // location.
        val location = ApiLocation.entries.first { it.value == config.location }
        return api.getSurveys(location.value, ApiPlatform.ANDROID.value, "com")
    }

    suspend fun uploadSurvey(survey: Survey, metadata: String) {
        val uploadUrl = surveyApiConfigProvider.observeConfig().map { it.uploadUrl }.first()
        fetchData().uploadSurvey(uploadUrl, metadata, survey)
    }
}
