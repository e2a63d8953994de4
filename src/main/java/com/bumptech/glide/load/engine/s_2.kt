package com.bumptech.glide.load.engine

/** Hears when an engine resource of a load job ([p_2]) is released. */
interface s_2
