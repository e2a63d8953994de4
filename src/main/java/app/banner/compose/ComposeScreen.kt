/*
 * Provides the common screen wrapper: AppScreen gets a navigator and app resources, by default
 * from the current Koin scope, and passes them with the title and content into the app theme.
 */
package app.banner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.casino.lobby.SnackbarHostLambda
import app.compose.resources.AppResources
import app.navigation.ScreenNavigator
import app.promotion.active.ProviderFunction
import composeruntime.ComposerEmpty
import composeruntime.CompositionLocalKey
import koinscope.KoinComposeScope
import provider.ThemeProvider

val defaultLocals = CompositionLocalKey(ProviderFunction(14), ComposerEmpty.defaultPolicy)


/**
 * Each default dependency is wrapped in remember keyed on the scope, so the Koin lookup runs again
 * only when the scope changes.
 */
@Composable
fun AppScreen(
    title: String? = null,
    navigator: ScreenNavigator = KoinComposeScope.current().let { scope ->
        remember(null, scope) { scope.get(ScreenNavigator::class, null, null) }
    },
    resources: AppResources = KoinComposeScope.current().let { scope ->
        remember(null, scope) { scope.get(AppResources::class, null, null) }
    },
    content: @Composable () -> Unit,
) {
    // The navigator, resources, title and content are all handed to SnackbarHostLambda, which is
    // rendered as the themed body.
    ThemeProvider.ThemeContent(null, SnackbarHostLambda(navigator, resources, title, content, 2))
}
