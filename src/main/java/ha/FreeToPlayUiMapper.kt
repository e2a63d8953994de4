/*
 * Maps the game type from the presenter's arguments, together with the remote config, into the
 * screen's UI state and the game url. Both mappers branch on the same three types. For each type
 * they read that type's own label keys, terms url or game url. The presenter creates a fresh
 * instance for each stream, and its mapper and argsData supply the localization and the type.
 */
package ha

import android.net.Uri
import com.norrivia.casino.feature.deprecatedfreetoplay.model.FreeToPlayGameArgsData
import freetoplay2.FreeToPlayGameInputData
import freetoplay2.FreeToPlayGameUiState
import casino.GameDetailsParams as FreeToPlayConfig
import casino.CasinoUser as FreeToPlayUser

internal class FreeToPlayUiMapper(private val presenter: FreeToPlayPresenter) {

    fun mapUiState(config: FreeToPlayConfig): FreeToPlayGameUiState {
        val mapper = presenter.mapper
        // Only argsData.type is read back from inputData; config fields are read directly.
        val inputData = FreeToPlayGameInputData(presenter.argsData, config)
        return when (inputData.argsData.type) {
            // The terms footer shows only when the type's terms url is non-null and non-blank; a
            // blank url hides it but is still passed on as the terms url.
            FreeToPlayGameArgsData.Type.SUPER_BOX -> FreeToPlayGameUiState(
                mapper.localize("label_super_box_navigation_title"),
                !config.superBoxTermsUrl.isNullOrBlank(),
                mapper.localize("label_super_box_footer_title"),
                mapper.localize("label_super_box_footer_description"),
                config.superBoxTermsUrl
            )
            // Super spin has no navigation title key and passes null where the other types pass a
            // localized title.
            FreeToPlayGameArgsData.Type.SUPER_SPIN -> FreeToPlayGameUiState(
                null,
                !config.superSpinTermsUrl.isNullOrBlank(),
                mapper.localize("label_super_spin_footer_title"),
                mapper.localize("label_super_spin_footer_description"),
                config.superSpinTermsUrl
            )
            FreeToPlayGameArgsData.Type.ADVENT_CALENDAR -> FreeToPlayGameUiState(
                mapper.localize("label_advent_calendar_navigation_title"),
                !config.adventCalendarTermsUrl.isNullOrBlank(),
                mapper.localize("label_advent_calendar_footer_title"),
                mapper.localize("label_advent_calendar_footer_description"),
                config.adventCalendarTermsUrl
            )
        }
    }

    // Builds the game url for the current user; the super spin game also gets the native flag.
    fun mapUrl(configAndUser: Pair<FreeToPlayConfig, FreeToPlayUser>): String {
        val (config, user) = configAndUser
        val argsData = presenter.argsData
        val gameUrl = when (argsData.type) {
            FreeToPlayGameArgsData.Type.SUPER_BOX -> config.superBoxUrl
            FreeToPlayGameArgsData.Type.SUPER_SPIN -> config.superSpinUrl
            FreeToPlayGameArgsData.Type.ADVENT_CALENDAR -> config.adventCalendarUrl
        }
        // A null game url skips parsing and ends in the requireNotNull failure below.
        val url = gameUrl?.let {
            val builder = Uri.parse(it).buildUpon()
                .appendQueryParameter("a", user.userId?.toString())
            // A super spin url therefore gains the user id parameter followed by native=true.
            if (argsData.type == FreeToPlayGameArgsData.Type.SUPER_SPIN) {
                builder.appendQueryParameter("native", "true")
            }
            builder.build().toString()
        }
        // Throws IllegalArgumentException with this message when the config has no url for the
        // type; the presenter's error handler logs it.
        return requireNotNull(url) { "Url is not provided." }
    }
}
