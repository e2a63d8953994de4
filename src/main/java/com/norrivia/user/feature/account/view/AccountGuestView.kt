package com.norrivia.user.feature.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import annotations.CustomView
import com.norrivia.user.feature_account.databinding.ViewAccountGuestBinding

/**
 * The account tab's panel for a guest: title, detail and the login and register buttons, which
 * the account screen fills and wires.
 */
@CustomView
class AccountGuestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding: ViewAccountGuestBinding

    init {
        orientation = VERTICAL
        binding = ViewAccountGuestBinding.inflate(LayoutInflater.from(context), this)
    }
}
