package biometrics.confirmation

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.mappers.BaseBindingFragment
import app.navigation2.NavigationDialogViewModel
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import testutil.idleUntil

/** The biometric login opt-in popup, as the dialog queue shows it: confirming opens the system prompt. */
@RunWith(RobolectricTestRunner::class)
class BiometricOptInTest {

    @After
    fun tearDown() {
        stopKoin()
        NavigationDialogViewModel.dialogQueue.onNext(emptyList())
    }

    private fun FragmentActivity.fragments(): List<Fragment> {
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }

    @Test
    fun confirmingOpensTheSystemPrompt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply { setCanAuthenticate(true); setAuthenticatorType(0xFF) }
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD)))
        val activity = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        NavigationDialogViewModel.dialogQueue.onNext(listOf(UserDialogScreenType.BIOMETRIC_DIALOG to null))
        idleUntil { activity.fragments().any { it.javaClass.simpleName == "BiometricDialogFragment" } }
        val popup = activity.fragments().single { it.javaClass.simpleName == "BiometricDialogFragment" }
        ((popup as BaseBindingFragment<*, *>).binding as FragmentSimpleDialogBinding).dialogPositiveButton.performClick()
        idleUntil { activity.fragments().any { it.javaClass.simpleName == "BiometricFragment" } }
        assertTrue(activity.fragments().toString(), activity.fragments().any { it.javaClass.simpleName == "BiometricFragment" })

    }
}
