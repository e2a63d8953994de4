package account

import app.consent.UserManager
import app.consent.UserRepository
import app.dispatch7.TaggedDispatcher
import app.mappers.BaseBindingFragment
import app.presentation.base.InteractorPresenter
import com.norrivia.activity.splash.BoundReferenceInvoker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.Log2
import logout.LogoutDialog
import logout.dialog.LogoutDialogMapper

/**
 * The logout dialog's presenter: the mapper the dialog's texts are localized with (TaggedDispatcher's
 * default apply builds them for the signed-in session, BoundReferenceInvoker's default shows them), and
 * the user manager its yes button logs out through.
 */
class HostBinding(val logoutDialogMapper: LogoutDialogMapper, val userManager: UserManager) : InteractorPresenter<LogoutDialog>() {

    override fun onFirstResume() {
        val show = BoundReferenceInvoker(1, view, BaseBindingFragment::class.java, "restoreState", "restoreState(Ljava/lang/Object;)V", 0, 26)
        disposables.add(
            userManager.observeUser().firstOrError().map(TaggedDispatcher(24, this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { Log2.e(it) }),
        )
    }

    /** Logs the user out and then closes the dialog. */
    fun logout() {
        disposables.add(
            (userManager as UserRepository).logout().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.dismiss() }, { Log2.e(it) }),
        )
    }
}
