/*
 * Builds state-update functions from two public constructors. The String one writes a transaks
 * account and its validity flag into a WithdrawState copy. The JalteTiaType one sets the flag on
 * matching licenses in a LicenseAgreementUiState copy. The function must receive the state type
 * its constructor implies, or the cast throws.
 */
package app.di.modules2

import app.napoleon.license.LicenseAgreementUiState
import app.napoleon.JalteTia
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import java.util.ArrayList

// Mode 0 updates the withdraw state, mode 1 updates the flag of one license type.
class WithdrawStateMapper private constructor(
    val mode: Int,
    val flag: Boolean,
    val value: Any,
) : (Any) -> Any {
    /**
     * The private primary constructor is reached only through these two constructors, so mode and
     * the type of value always agree.
     */
    constructor(type: JalteTiaType, flag: Boolean) : this(1, flag, type)

    constructor(flag: Boolean, value: String) : this(0, flag, value)

    override fun invoke(input: Any): Any {
        when (mode) {
            0 -> {
                val state = input as WithdrawState
                return state.copy(
                    isBankTransferAccountNumberInputValid = flag,
                    transaksAccount = value as String,
                )
            }
            else -> {
                val licenseState = input as LicenseAgreementUiState
                val list = ArrayList<JalteTia>(licenseState.licenses.size)
                // Each license with the matching type is rebuilt with the new flag, keeping its
                // type and isAllowed; the others stay as they are, in order. For example, A(false)
                // and B(false) with type B and flag true give A(false) and B(true).
                for (license in licenseState.licenses) {
                    var item = license
                    if (item.type == value as JalteTiaType) {
                        item = JalteTia(item.type, flag, item.isAllowed)
                    }
                    list.add(item)
                }
                return licenseState.copy(licenses = list)
            }
        }
    }
}
