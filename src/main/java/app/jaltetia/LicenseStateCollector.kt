package app.jaltetia

import app.content.state.ContentData
import app.featureflags3.UserFeatureAccountConfig
import app.licence.PlayerLicenceMapper
import app.napoleon.license.LicenseAgreementUiState
import app.payments.UserApiService
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import com.norrivia.user.data.rest.model.ApiPlayerLicence
import injection.KoinHolder
import kotlinx.coroutines.rx3.await

/**
 * The licence agreement's state for each (licence check, account config) pair the view model
 * collects: the licences the account offers, each as the player holds it on the server (accepted
 * or not, as its licence record says; a licence without a record is neither), with the config's
 * wiki links. The check's result is not read here: what is accepted comes from the server only.
 */
class LicenseStateCollector(
    private val viewModel: LicenseAgreementViewModel,
    private val continuation: Any?,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        val config = (value as Pair<Boolean, UserFeatureAccountConfig>).second
        val held = KoinHolder.koin.get<UserApiService>().getApi()
            .flatMap { it.getPlayerLicence() }
            .await()
            .data
        val licences = config.availableLicenses.filterIsInstance<JalteTiaType>().map { type ->
            val record = when (type) {
                JalteTiaType.CASINO -> held?.casino
                JalteTiaType.DICE -> held?.dice
                JalteTiaType.SPORTS -> held?.sports
            }
            PlayerLicenceMapper.toJalteTia(record ?: ApiPlayerLicence(), type)
        }
        viewModel.stateFlow.value = ContentData(
            LicenseAgreementUiState(licences, config.newRegulationsWikiUrl, config.licenseWikiUrl, false),
        )
    }
}
