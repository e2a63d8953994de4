package com.bumptech.glide.request;

/** Told when a load job's resource is ready. */
public interface g_2 {
}
