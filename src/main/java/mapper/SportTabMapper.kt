package mapper

import app.localization2.LocalizedResourcesProvider
import sport.tab.SportTabContentUiState
import sport.tab.SportTabMapperInputData

/** Maps the sport-app lander's input (app config, store availability) to the lander's content. */
fun interface SportTabMapper {
    operator fun invoke(input: SportTabMapperInputData): SportTabContentUiState
}

/**
 * The lander's texts through the localizer (the sport promo's keys), its image under the config's static image base;
 * without the store the lander button shows.
 */
class SportTabContentMapper(private val localizer: LocalizedResourcesProvider) : SportTabMapper {
    override fun invoke(input: SportTabMapperInputData): SportTabContentUiState = with(localizer) {
        SportTabContentUiState(
            toolbarTitleText = getText("navigation_label_sport"),
            titleText = getText("label_sport_promo_title"),
            subtitleText = getText("label_sport_promo_subtitle"),
            isAvailableOnGooglePlayStore = input.isAvailableOnGooglePlayStore,
            landerButtonLabel = if (input.isAvailableOnGooglePlayStore) null else getText("label_sport_promo_lander_button"),
            underButtonText = getText("label_sport_promo_under_store_button"),
            imageUrl = input.appConfig.staticImageUrl + "sport_promo/device.png",
        )
    }
}
