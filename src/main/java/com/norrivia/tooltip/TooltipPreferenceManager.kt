package com.norrivia.tooltip

import android.content.Context
import com.google.gson.Gson

/**
 * The tooltip preferences, built from the app context and Gson (injection.ServiceDefinitions) and
 * registered as a singleton by app.functions.CaseFunction; no caller reads it yet.
 */
class TooltipPreferenceManager(context: Context, gson: Gson)
