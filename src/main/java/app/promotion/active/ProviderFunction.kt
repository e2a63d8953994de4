/*
 * Provides values chosen by an integer kind through a no-argument function. The values include
 * resource ids, debug-tool settings rows, wiki block mappers, analytics and attribution instances,
 * serializers, database adapters and an ISO country-code map. Several kinds throw instead of
 * returning, and every kind outside 0 to 28 falls to the banner-variant serializer.
 */
package app.promotion.active

import core.list.ViewType
import deposit.DepositPresenter
import app.settings.ui.SettingsCommonItemUiState
import app.style.LocalizationDefaults
import app.theme2.NorriviaShapes
import bonus.napoleon.adapter.TalvoDorViewHolderFactory
import com.appsflyer.AppsFlyerLib
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.norrivia.banner.data.model.ApiBannerUser
import com.norrivia.banner.data.model.ApiBannerVariant
import com.norrivia.favorites.data.model.LocalFavoriteItemsPerUser
import com.norrivia.gaming.data.model.LocalTalbeMexPerUser
import com.norrivia.menu.settings.debugtool.models.SettingsDebugToolAction
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.ButtonBlockMapper
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.HeadingBlockMapper
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.ImageBlockMapper
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.ListBlockMapper
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.NestedListBlockMapper
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.ParagraphBlockMapper
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.RawHtmlBlockMapper
import com.norrivia.multiplatform.data.core.wiki.data.mapper.block.TableBlockMapper
import com.norrivia.multiplatform.data.core.wiki.domain.model.ButtonBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.HeadingBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ImageBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.NestedListBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ParagraphBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.RawHtmlBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.TableBlock
import com.norrivia.user.data.transactions.model.ApiUserTransactionColor
import com.norrivia.user.data.transactions.model.ApiUserTransactionStatus
import com.norrivia.user.feature.bonus.napoleon.adapter.model.TalvoDorViewType
import java.util.Locale

class ProviderFunction(val kind: Int) : () -> Any? {
    /**
     * Kinds that call a constructor or build a collection produce a fresh object on each invoke.
     * The other kinds return whatever their accessor returns.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 return the same resource id.
        0 -> 2131232486
        1 -> 2131232486
        // Kinds 2 to 4 return debug-tool settings rows, each pairing a visible label with the
        // SettingsDebugToolAction it triggers.
        2 -> SettingsCommonItemUiState(text = "Copy social API token", data = SettingsDebugToolAction.COPY_TOKEN_SOCIAL)
        3 -> SettingsCommonItemUiState(text = "Open Visualization test", data = SettingsDebugToolAction.OPEN_VISUALIZATION_TEST)
        4 -> SettingsCommonItemUiState(text = "Copy firebase token", data = SettingsDebugToolAction.COPY_TOKEN_FIREBASE)
        // Kinds 5, 14, 16 and 21 to 26 throw IllegalStateException through error, carrying the
        // message shown, so invoking them never yields a value.
        5 -> error("No LocalizationManager provided!")
        6 -> { LocalFavoriteItemsPerUser.createEntriesAdapter() }
        7 -> { LocalTalbeMexPerUser.createEntriesAdapter() }
        // Maps each of the eight wiki block classes to its mapper, so a block's ::class looks up
        // the mapper that handles it.
        8 -> { mapOf(ImageBlock::class to ImageBlockMapper, HeadingBlock::class to HeadingBlockMapper, ListBlock::class to ListBlockMapper, TableBlock::class to TableBlockMapper, ParagraphBlock::class to ParagraphBlockMapper, ButtonBlock::class to ButtonBlockMapper, RawHtmlBlock::class to RawHtmlBlockMapper, NestedListBlock::class to NestedListBlockMapper) }
        // Kinds 9 and 11 both return Firebase.analytics.
        9 -> Firebase.analytics
        10 -> AppsFlyerLib.getInstance()
        11 -> { Firebase.analytics }
        12 -> { LocalizationDefaults.localizationManager }
        13 -> { DepositPresenter.applyDebtInfoIfExistsUseCase }
        14 -> error("No NavigationProvider provided!")
        // Kind 15 returns Unit rather than a value.
        15 -> Unit
        16 -> error("No SnackbarClient provided!")
        // The factory receives every TalvoDorViewType value, spread into an array of ViewType.
        17 -> { TalvoDorViewHolderFactory(arrayOf<ViewType>(*TalvoDorViewType.values())) }
        18 -> { NorriviaShapes() }
        19 -> ApiUserTransactionColor.createSerializer()
        20 -> ApiUserTransactionStatus.serializer()
        21 -> error("No colors provided!")
        22 -> error("No gradients provided!")
        23 -> error("No gradients provided!")
        24 -> error("No drawables provided!")
        25 -> error("No sizes provided!")
        26 -> error("No dimens provided!")
        // Maps each two-letter ISO 3166 country code to its three-letter code, for example "DE" to
        // "DEU". Each locale is built with an empty language so that only the country part
        // matters.
        27 -> { mutableMapOf<String, String>().also { mutableMap ->
    Locale.getISOCountries().forEach { countryCode ->
        val locale = Locale("", countryCode)
        mutableMap[locale.country] = locale.isO3Country
    }
} }
        // The else branch covers kind 29 and any other number, including negatives.
        28 -> ApiBannerUser.createSerializer()
        else -> ApiBannerVariant.createSerializer()
    }
}
