/*
 * Turns the help configuration into help-menu list state and then into adapter rows. mapInput
 * flattens every configured section into HelpItemUiState entries. For each entry it resolves a
 * localized title, a target screen and, when a url is set, browser arguments with a fully built
 * URL. It then adds a fixed support entry and the version text. loadItems takes that wrapper, so
 * it must receive mapInput's output, and emits the section rows followed by the support and
 * version rows.
 */
package help

import app.push.AdapterItem
import app.push.AdapterItemFactory
import app.settings.ui.VersionUiState
import base.list.BaseListMapper
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.help.adapters.HelpAdapterViewType
import com.norrivia.menu.help.navigation.HelpScreenType
import com.norrivia.menu.navigation.MenuCommonScreenType
import com.norrivia.menu.navigation.MenuUserScreenType
import app.di.StringUtils.isHttpUrl
import localization3.TextFormatter
import menu.help2.HelpFragmentInputData
import menu.help2.HelpFragmentUiStateWrapper
import menu.help2.HelpItemUiState
import java.util.Locale

class HelpScreenStateMapper(
    textFormatter: TextFormatter,
    font: Int
) : BaseListMapper(textFormatter, font) {

    /**
     * Each section keeps its own index, so isTop and isBottom mark the first and last entry of
     * that section; a one-entry section has both flags set.
     */
    override fun mapInput(mapperInputData: Any?): Any? {
        val input = mapperInputData as HelpFragmentInputData
        val config = input.config
        val items = config.sections.flatMap { sectionItems ->
            sectionItems.mapIndexed { index, item ->
                val label = when (item.screenType) {
                    HelpScreenType.FAQ -> "label_help_faq_title"
                    HelpScreenType.ABOUT_US -> "label_help_about_us_title"
                    HelpScreenType.JOBS -> "label_help_jobs_title"
                    HelpScreenType.CONTACT_US -> "label_help_contact_us_title"
                    HelpScreenType.PAYMENT_METHODS -> "label_help_payment_methods_title"
                    HelpScreenType.RESPONSIBLE_GAMBLING -> "label_help_responsible_gaming_title"
                    HelpScreenType.TERMS_AND_CONDITIONS -> "label_help_terms_of_service_title"
                    HelpScreenType.PRIVACY_POLICY -> "label_help_privacy_policy_title"
                    HelpScreenType.RULES -> "label_help_game_rules_title"
                    HelpScreenType.BETSHOPS -> "label_help_shops_title"
                    HelpScreenType.SUPER_BONUS -> "superbonus_popup_tandc_label"
                    HelpScreenType.LICENSE_INFORMATION -> "navigation_label_license"
                    else -> ""
                }
                val text = localizationManager.formatSpannable(label)

                HelpItemUiState(
                    text = text,
                    sectionType = item.screenType.let {
                        // BETSHOPS opens the obnetia map screen instead of its own help screen
                        // type.
                        if (it == HelpScreenType.BETSHOPS) {
                            MenuUserScreenType.OBNETIA_MAP
                        } else {
                            it
                        }
                    },
                    browserArgsData = item.url?.let { url ->
                        val baseUrl = if (item.useOnlyFrontendWebBaseUrl) {
                            config.frontendWebBaseUrl
                        } else {
                            config.baseUrl
                        }
                        val hostToGetHCUrl = config.productSupportHost
                        // Relative paths are prefixed with the help-center host or the base URL, then the locale is formatted in
                        val formattedUrl = url.let { urlTmp ->
                            val returnUrl = when {
                                urlTmp.isHttpUrl() -> urlTmp
                                urlTmp.startsWith("hc/") -> hostToGetHCUrl + urlTmp
                                else -> baseUrl + urlTmp
                            }

                            String.format(
                                returnUrl,
                                config.locale?.lowercase(Locale.ROOT).orEmpty()
                            ).let { returnUrlTmp ->
                                config.locale
                                    ?.takeIf { returnUrlTmp.isNotBlank() && it.isNotBlank() }
                                    ?.let { loc -> "$returnUrlTmp?locale=$loc" }
                                    .orEmpty()
                                    .ifEmpty { returnUrlTmp }
                            }
                        }
                        BrowserFragmentArgsData(
                            url = formattedUrl,
                            title = text
                        )
                    },
                    isTop = index == 0,
                    isBottom = index == sectionItems.lastIndex
                )
            }
        }

        // The support row sits outside the sections, so it has no url and neither edge flag.
        val supportItem = HelpItemUiState(
            text = formatSpannable("account.help_and_support.support"),
            sectionType = MenuCommonScreenType.ZENDESK,
            browserArgsData = null,
            isTop = false,
            isBottom = false
        )

        return HelpFragmentUiStateWrapper(
            helpItems = items,
            supportItem = supportItem,
            versionUiState = VersionUiState(config.versionText)
        )
    }

    /**
     * Expects the HelpFragmentUiStateWrapper produced by mapInput; the cast throws on any other
     * input.
     */
    override fun loadItems(source: Any?): List<Any> = mutableListOf<AdapterItem<*>>().apply {
        val uiState = source as HelpFragmentUiStateWrapper
        uiState.helpItems.forEach { state ->
            if (state.isTop) {
                add(AdapterItemFactory.ofType(CommonAdapterItemType.SPACE_12, tag = "space_top_${state.sectionType}"))
            }
            add(AdapterItemFactory.common(item = state, viewType = HelpAdapterViewType.ITEM, tag = state.sectionType))
        }

        // Support and version rows always close the list, after all section rows.
        add(AdapterItemFactory.common(item = uiState.supportItem, viewType = HelpAdapterViewType.ITEM_SUPPORT, tag = "support"))
        add(AdapterItemFactory.common(item = uiState.versionUiState, viewType = HelpAdapterViewType.ITEM_VERSION, tag = "version"))
    }
}
