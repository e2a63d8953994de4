/*
 * Click listener that passes its payload to the owner's listener, chosen by kind: kind 0 sends it
 * as ButtonState to onButtonClick, and any other kind casts the listener to
 * BaseRegistrationPresenter and sends it as PickerItemData to onAction.
 */
package app.registration.ui

import android.view.View
import core.list.AdapterItemWrapper
import registration2.ButtonState
import registration2.PickerItemData
import registration3.BaseRegistrationPresenter

class RegistrationClickListener(
  val owner: RegistrationItemBinder,
  val payload: AdapterItemWrapper,
  val kind: Int,
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        owner.listener.onButtonClick(
          payload.data as ButtonState
        )
      }
      // Branch 1 and the else branch run identical code, so every kind except 0 behaves the same.
      1 -> {
        (owner.listener as BaseRegistrationPresenter)
          .onAction(payload.data as PickerItemData)
      }
      else -> {
        (owner.listener as BaseRegistrationPresenter)
          .onAction(payload.data as PickerItemData)
      }
    }
  }
}
