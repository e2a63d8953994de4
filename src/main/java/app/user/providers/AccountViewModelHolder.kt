package app.user.providers

import app.ui5.BaseFragment2
import app.user.nav.AccountViewModel
import insets.InsetsUtils

/**
 * A fragment's lazy view-model lookup; [kind] 20 resolves the account tab's AccountViewModel from
 * the fragment's Koin scope, with the fragment as its parameter.
 */
class AccountViewModelHolder(val fragment: BaseFragment2, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        20 -> fragment.scope.get<AccountViewModel>(AccountViewModel::class, null) { InsetsUtils.resolve(fragment) }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
