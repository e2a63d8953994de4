package com.sdk.getidlib

/** The SDK's resource ids, as the screens look them up. */
object AppResourceIds {
    object drawable {
        val ic_btn_main_gradient: Int = R.drawable.ic_btn_main_gradient
    }
}
