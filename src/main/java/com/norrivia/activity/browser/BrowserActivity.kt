package com.norrivia.activity.browser

import android.content.Context
import android.content.Intent
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import intents.putArgsData

/**
 * The in-app browser screen's host: one screen from its args data, as SingleFragmentActivity, in its own Koin scope;
 * later browser screens open in it in place.
 */
class BrowserActivity : SingleFragmentActivity() {

    companion object {
        fun createActivityIntent(context: Context, argsData: SingleFragmentActivityArgsData): Intent =
            Intent(context, BrowserActivity::class.java).putArgsData(argsData)
    }
}
