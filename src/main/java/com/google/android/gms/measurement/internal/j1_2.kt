package com.google.android.gms.measurement.internal

/** A measurement component the camera dispatcher's kind 20 keeps as its secondary. */
class j1_2
