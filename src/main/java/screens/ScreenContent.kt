package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.camera.core.impl.utils.executor.j

/** A screen of [screenModel] (its tracking data; nothing here reports it): its [title] line over its [content]. */
@Composable
fun ScreenContent(screenModel: ScreenModel, title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        j(title, Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
        content()
    }
}
