package com.bumptech.glide.load.engine;

/** A pooled engine object, as the pool's InstanceFactory makes a new one on each call. */
public final class z_2 {
}
