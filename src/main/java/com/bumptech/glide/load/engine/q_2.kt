package com.bumptech.glide.load.engine

/** Hears when an image engine load job ([p_2]) ends. */
interface q_2
