package com.google.android.play.core.appupdate

/** The app update manager DispatchAdapter's provider hands out. */
class a_2
