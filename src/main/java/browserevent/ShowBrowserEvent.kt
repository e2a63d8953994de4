package browserevent

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData

/**
 * Asks the screen to open the in-app browser with these args.
 */
data class ShowBrowserEvent(val data: BrowserFragmentArgsData)
