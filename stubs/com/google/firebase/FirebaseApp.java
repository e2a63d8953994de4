package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app entry (firebase-common is not served): initializeApp keeps the
 * application context the push token request runs with.
 */
public final class FirebaseApp {
    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp(context.getApplicationContext());
    }
}
