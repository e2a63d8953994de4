package com.bumptech.glide

/** Glide's component registry, under the short name the app's Glide module (executor.g_2's s0) takes it by. */
typealias g_2 = Registry
