package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// View-binding lookups used by the generated-style binding classes.
public final class c_2 {
    private c_2() {
    }

    /** Finds the child view with the given id under rootView, skipping rootView itself; null if there is none. */
    public static View E(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A shared flow that keeps the latest value for new collectors; tryEmit never fails. */
    public static <T> MutableSharedFlow<T> N() {
        return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    }
}
