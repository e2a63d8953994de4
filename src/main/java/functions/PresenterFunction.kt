package functions

import app.config.AppConfig
import app.featureflags3.UserFeatureAccountConfig
import app.mibetra.ScreenState
import app.mibetra.StorePresenter
import kotlinx.coroutines.runBlocking
import mibetra.MibeTraDescriptionUiState
import mibetra.MibeTraFeatureUiState
import mibetra.MibeTraHeaderUiState
import mibetra.MibeTraInputData
import io.reactivex.rxjava3.functions.Function
import rxhelpers.UserDataMappers
import verification.KycDocumentEffect

/**
 * A presenter's mapping step, chosen by [kind]; [presenter] is the screen's presenter. Kind 18: the KYC
 * overview's GetID start, the user's KYC data paired with the account config, to the flow the view starts
 * (the config's GetID address, flow name and locale; the user's token and id). Kind 7: the sport promo's state, from
 * the app config and whether the store has the app (the presenter's GamesAppAvailability), its texts through the
 * presenter's localizer and its images under the config's static image base.
 */
class PresenterFunction(
    private val kind: Int,
    private val presenter: Any,
) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        7 -> {
            presenter as StorePresenter
            // Runs on the presenter's io scheduler, so the store look-up may wait there.
            val input = MibeTraInputData(value as AppConfig, runBlocking { presenter.storeProvider.hasGamesApp(null) })
            val images = input.config.staticImageUrl + "sport_promo/"
            with(presenter.mapper) {
                ScreenState(
                    MibeTraHeaderUiState(
                        titleText = getText("label_sport_promo_title"),
                        subtitleText = getText("label_sport_promo_subtitle"),
                        isAvailableOnGooglePlayStore = input.isAvailableOnGooglePlayStore,
                        // Without the store, the lander page is where the app is had.
                        landerButtonLabel = if (input.isAvailableOnGooglePlayStore) null else getText("label_sport_promo_lander_button"),
                        underStoreButtonText = getText("label_sport_promo_under_store_button"),
                        deviceImageUrl = images + "device.png",
                    ),
                    MibeTraDescriptionUiState(getText("label_sport_promo_description"), getText("label_sport_promo_super_features")),
                    MibeTraFeatureUiState(images + "feature_1.png", getText("label_sport_promo_feature_1")),
                    MibeTraFeatureUiState(images + "feature_2.png", getText("label_sport_promo_feature_2")),
                    MibeTraFeatureUiState(images + "feature_3.png", getText("label_sport_promo_feature_3")),
                    MibeTraFeatureUiState(images + "feature_4.png", getText("label_sport_promo_feature_4")),
                )
            }
        }
        18 -> {
            val (kycData, config) = value as Pair<*, *>
            kycData as UserDataMappers.KycData
            config as UserFeatureAccountConfig
            KycDocumentEffect(
                apiUrl = config.getIdUrl,
                token = kycData.token.orEmpty(),
                flowName = config.getIdFlowName,
                externalId = kycData.externalId,
                locale = config.locale,
                extraParams = null,
            )
        }
        else -> throw IllegalArgumentException("PresenterFunction kind $kind")
    }
}
