package app.version.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The app-version dialog (VersionScreenType): its presenter comes from the Koin scope declared for this fragment
 * (CaseFunction's version scope), built with this fragment as parameter 0, whose arguments hold the dialog's data.
 */
class VersionFragment : DialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    val presenter: VersionScreenViewModel by lazy { scope.get { parametersOf(this) } }

    /** The presenter acts on this dialog (its view) from the start. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.view = this
    }

    /** Closes the dialog (the update keeps downloading). */
    fun dismissDialog() = dismiss()

    /** Leaves the dialog: Later on an update that may be skipped. */
    fun navigateBack() = dismiss()
}
