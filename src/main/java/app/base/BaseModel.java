/*
 * Empty abstract base that makes each subclass Cloneable without adding state.
 */
package app.base;

public abstract class BaseModel implements Cloneable {
}
