package androidx.security.crypto;

import android.content.SharedPreferences;

/** The editor of the push SDK's encrypted preferences, under the short name its callers cast to. */
public interface b_2 extends SharedPreferences.Editor {
}
