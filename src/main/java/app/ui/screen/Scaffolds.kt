package app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A screen with top bar, content, action button, snackbar and bottom bar, each fed the screen state.
 */
@Composable
fun SlotsScaffold(
    topBar: @Composable (Any?) -> Unit,
    uiState: Any?,
    content: @Composable (PaddingValues, Any?) -> Unit,
    floatingActionButton: @Composable () -> Unit,
    snackbarHost: @Composable (Any?) -> Unit,
    bottomBar: @Composable (Any?) -> Unit,
) {
    Scaffold(
        topBar = { topBar(uiState) },
        bottomBar = { bottomBar(uiState) },
        floatingActionButton = floatingActionButton,
    ) { padding ->
        content(padding, uiState)
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.BottomCenter) { snackbarHost(uiState) }
    }
}

/**
 * A screen with top bar, one body, an action button and bottom bar, each fed the screen state.
 */
@Composable
fun BodyScaffold(
    body: @Composable (PaddingValues, Any?) -> Unit,
    action: @Composable () -> Unit,
    bottomBar: @Composable (Any?) -> Unit,
    topBar: @Composable (Any?) -> Unit,
    uiState: Any?,
) {
    Scaffold(
        topBar = { topBar(uiState) },
        bottomBar = { bottomBar(uiState) },
        floatingActionButton = action,
    ) { padding ->
        body(padding, uiState)
    }
}
