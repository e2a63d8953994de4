/*
 * Navigator holding an IsKmpWikiEnabledUseCase, with no members of its own.
 */
package app.wiki.navigation

import com.norrivia.core.navigation.Navigator
import wiki.IsKmpWikiEnabledUseCase

class WikiNavigator(
    val isKmpWikiEnabledUseCase: IsKmpWikiEnabledUseCase,
) : Navigator
