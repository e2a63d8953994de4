package exclusion

import app.exclusion.helper.ExclusionHelper

/**
 * A label of the exclusion screen, read when asked for ([kind] 4: the account closure button, keyed like the
 * screen's other account closure texts).
 */
class ExclusionLabelProvider(
    private val helper: ExclusionHelper,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = helper.localizationManager.format("label_responsible_game_account_closure_button")
}
