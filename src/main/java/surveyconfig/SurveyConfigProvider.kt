package surveyconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import remoteconfig.RemoteConfigAccessor
import surveyprovider.SurveyApiConfigProvider

/**
 * The survey server config from the remote config (defined by the Koin definitions of
 * app.di.modules.ModuleDefinitionLambda): its survey entry, each time the remote config gives one.
 */
class SurveyConfigProvider(
    private val observeRemoteConfigUseCase: RemoteConfigAccessor,
) : SurveyApiConfigProvider {

    override fun observeConfig(): Flow<SurveyApiConfig> =
        observeRemoteConfigUseCase.getConfig().mapNotNull { it?.survey }
}
