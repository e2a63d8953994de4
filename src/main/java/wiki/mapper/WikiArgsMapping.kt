package wiki.mapper

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.wiki.feature.model.WikiArgsData

/**
 * The wiki screen's args for a help page that would otherwise open in the browser: the same url
 * and title, and the browser page's analytics screen name.
 */
fun BrowserFragmentArgsData.toWikiArgs(): WikiArgsData =
    WikiArgsData(
        url = url,
        title = title?.toString(),
        screenName = screenVisitName,
    )
