package transaks

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.get

/** The transaks withdraw screen; its presenter is made on first use, with this fragment as its view. */
class WithdrawTransaksFragment : Fragment() {
    private val presenter by lazy {
        WithdrawTransaksPresenter(WithdrawTransaksUiMapper(get())).also { it.view = this }
    }

    fun presenter(): WithdrawTransaksPresenter = presenter
}
