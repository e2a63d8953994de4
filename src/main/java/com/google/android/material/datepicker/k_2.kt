package com.google.android.material.datepicker

/**
 * The date picker part app.mappers.ClickHandler's last branch hands a click of any other kind to: [y] is its click
 * action. No file builds one; the branch stays as the handler's fallback.
 */
abstract class k_2 {
    abstract fun y()
}
