package com.airbnb.lottie

/** The drawable a Lottie animation composable draws its frames with, remembered with it. */
class v_2 : LottieDrawable()
