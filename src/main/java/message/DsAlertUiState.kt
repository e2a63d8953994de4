/*
 * Holds an alert's message, its alert type and whether an icon shows.
 */
package message

import com.bumptech.glide.c_2
import com.norrivia.ds.component.alert.DsAlertType

data class DsAlertUiState(
    val message: c_2,
    val type: DsAlertType,
    val hasIcon: Boolean = true,
)
