package surface

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

/** The app's theme around a preview's [content], as the design-system previews (SurfacePreview) show it. */
@Composable
fun PreviewSurface(content: @Composable () -> Unit) {
    AppTheme(content)
}
