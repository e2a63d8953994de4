package com.google.common.base;

/** A function of one value. */
public interface k_2 {
    Object apply(Object input);
}
