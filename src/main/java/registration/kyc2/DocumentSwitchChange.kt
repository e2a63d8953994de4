/*
 * Form event carrying the new thumb position of the document switch.
 */
package registration.kyc2

import com.norrivia.common.view.NorriviaSwitchFilterView

data class DocumentSwitchChange(
    val thumbPosition: NorriviaSwitchFilterView.SwitchThumbPosition,
) : FormEvent()
