package promotion.available

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData

/**
 * Action carrying the arguments for opening a browser screen for a static bonus.
 */
data class StaticBonusClick(
    val argsData: BrowserFragmentArgsData,
) : ActionBase()
