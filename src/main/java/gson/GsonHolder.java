package gson;

import com.google.gson.b_2;

/**
 * Holds one shared instance, created once when the class is first loaded.
 */
public abstract class GsonHolder {
    public static final b_2 gson = new b_2();
}
