package com.norrivia.core.navigator

import android.os.Parcelable

/**
 * Args handed to a screen; navigators put them in the screen's arguments as a Parcelable.
 */
interface ScreenArgsData : Parcelable
