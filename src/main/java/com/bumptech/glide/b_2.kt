package com.bumptech.glide

/** Glide itself, under the short name the app's Glide module (executor.g_2's s0) takes it by. */
typealias b_2 = Glide
