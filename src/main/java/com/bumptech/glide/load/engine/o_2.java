package com.bumptech.glide.load.engine;

import java.util.ArrayList;
import java.util.List;

/** A load job's callbacks with their executors. */
public final class o_2 {
    public final List<n> a = new ArrayList<>(2);
}
