/*
 * Sets itself on the running flow's navigator when created and clears that when destroyed, so
 * presenters can swap screens into it. Each screen replaces the last in the content view.
 */
package com.sdk.getidlib.ui.global

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.ui.features.welcome.WelcomeFragment

/** The SDK's screen host, opened by [GetIDSDK.startVerificationFlow]: it shows the flow's screens, the welcome first. */
class GetIDActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no flow set up (di null), nothing is set, and screens cannot move on.
        GetIDSDK.di?.navigator?.activity = this
        // Only on a fresh start, since after recreation the fragment manager restores the shown
        // screen.
        if (savedInstanceState == null) show(WelcomeFragment())
    }

    override fun onDestroy() {
        // Clears only its own entry, so a newer host set in the meantime is kept.
        if (GetIDSDK.di?.navigator?.activity === this) GetIDSDK.di?.navigator?.activity = null
        super.onDestroy()
    }

    fun show(screen: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commit()
    }
}
