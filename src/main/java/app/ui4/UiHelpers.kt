package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.casino.ixvazo.IxvaZoErrorUiState
import app.snackbar.SnackbarActionHandler
import com.norrivia.ds.component.contentloader.DsContentLoaderSize
import theme.LocalAppColors

/** The design system's shared composables as the hand-built composable lambdas call them. */
object UiHelpers {

    /**
     * The design system's content loader: a spinning indicator as wide as the loader [size], drawn in [color]
     * (a packed Compose colour, as ContentLoaderComposable hands it on).
     */
    @JvmStatic
    @Composable
    fun ContentLoaderIndicator(modifier: Modifier? = null, size: DsContentLoaderSize, color: Long) {
        val diameter = when (size) {
            DsContentLoaderSize.EXTRA_SMALL -> 16.dp
            DsContentLoaderSize.SMALL -> 24.dp
            DsContentLoaderSize.MEDIUM -> 32.dp
            DsContentLoaderSize.LARGE -> 48.dp
        }
        CircularProgressIndicator(modifier = (modifier ?: Modifier).size(diameter), color = Color(color.toULong()))
    }

    /** The snackbar host of [state] ([app.snackbar.compose.SnackbarHost]), laid out in [modifier]. */
    @JvmStatic
    @Composable
    fun SnackbarHost(state: SnackbarActionHandler, modifier: Modifier? = null) {
        Box(modifier ?: Modifier) {
            app.snackbar.compose.SnackbarHost(state)
        }
    }

    /** A gaming offer screen's error: its (localized) title over its description, centred, as the offer screens show it. */
    @JvmStatic
    @Composable
    fun ErrorContent(error: IxvaZoErrorUiState, modifier: Modifier = Modifier) {
        Column(modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(error.title, color = LocalAppColors.current.textPrimary)
            Text(error.description, color = LocalAppColors.current.textSecondary)
        }
    }
}
