package icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One icon of the global header, drawn from the drawable resource [iconRes] at the header's icon size. */
@Composable
fun HeaderIcon(iconRes: Int) {
    Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
}
