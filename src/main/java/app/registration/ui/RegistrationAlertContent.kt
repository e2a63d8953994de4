/*
 * Composable content lambda taking a composer and change flags. Kind 0 draws a warning alert whose
 * text is payload.data cast to String, and every other kind wraps a new kind-0 instance with the
 * same payload inside ThemeProvider. Each branch emits its content unless the low two bits of
 * changed equal 2 and composerImpl.B() returns true, in which case it calls Q() instead.
 */
package app.registration.ui

import androidx.camera.core.impl.utils.executor.g_2
import com.norrivia.ds.component.alert.DsAlertType
import core.list.AdapterItemWrapper
import message.BasicMessage
import message.DsAlertUiState
import p0.B
import p0.Q
import p0.p_2
import provider.ThemeProvider
import composable.ComposableLambdas as e_2

class RegistrationAlertContent(
  val payload: AdapterItemWrapper,
  val kind: Int,
) : Function2<Any?, Any?, Unit> {

  override fun invoke(composer: Any?, changed: Any?) {
    when (kind) {
      0 -> {
        val composerImpl = composer as p_2
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed as Number).toInt() and 3 != 2 || !composerImpl.B()) {
          // Throws ClassCastException if payload.data is not a String.
          g_2.n(
            DsAlertUiState(
              message = BasicMessage(
                value = payload.data as String,
              ),
              type = DsAlertType.WARNING,
            ),
            null,
            null,
            composerImpl,
            0,
            6,
          )
        } else {
          composerImpl.Q()
        }

        Unit
      }
      else -> {
        val composerImpl = composer as p_2
        // Same check as kind 0: changed = 6 gives 6 and 3 = 2, so B() decides, while changed = 0
        // gives 0, so the content is emitted.
        if ((changed as Number).toInt() and 3 != 2 || !composerImpl.B()) {
          ThemeProvider(
            null,
            e_2.create(
              -1184189203,
              RegistrationAlertContent(
                payload = payload,
                kind = 0,
              ),
              composerImpl,
            ),
            composerImpl,
            48,
            1,
          )
        } else {
          composerImpl.Q()
        }

        Unit
      }
    }
  }
}
