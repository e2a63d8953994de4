package com.norrivia.core.link

import android.os.Parcelable

/**
 * Parsed deep link; each link kind is a subclass that writes itself to a Parcel.
 */
abstract class DeepLinkData : Parcelable
