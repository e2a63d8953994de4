/*
 * Holds one static ValueSubject shared by every user of instance.
 */
package syvodor;

import common.result.ValueSubject;

public abstract class SharedInstanceHolder {
    public static final ValueSubject instance = new ValueSubject();
}
