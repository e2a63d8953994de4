package com.norrivia.activity.zendesk

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// The help-centre screen: the Koin definitions of app.di.modules.ModuleDefinitionLambda give it a scope, and the
// app navigator opens it for the ZENDESK screens.
class ZendeskActivity : AppCompatActivity() {

    companion object {
        fun createIntentOpenArticle(context: Context): Intent = Intent(context, ZendeskActivity::class.java)
    }
}
