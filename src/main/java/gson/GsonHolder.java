/*
 * Holds one static Gson instance built with default settings.
 */
package gson;

import com.google.gson.Gson;

public abstract class GsonHolder {
    public static final Gson gson = new Gson();
}
