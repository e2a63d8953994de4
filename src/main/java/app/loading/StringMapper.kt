/*
 * Wraps a string in a copy-code or copy-invitation-link action carrying the factory's params, then
 * passes that action to the handler.
 */
package app.loading

import bonus.BundleParamsFactory
import io.ReferFriendAction
import io.CopyCodeClick
import io.CopyInvitationLinkClick

class StringMapper(
    private val handler: Function1<ReferFriendAction, Unit>,
    private val config: BundleParamsFactory,
    private val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Kind 0 selects the copy-code action; any other value, negative ones included, selects
        // the invitation-link action.
        when (kind) {
            0 -> handler(CopyCodeClick(it, config.params))

            else -> handler(CopyInvitationLinkClick(it, config.params))
        }
    }
}
