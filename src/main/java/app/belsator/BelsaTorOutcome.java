/*
 * Abstract outcome type; every concrete subclass supplies its text through describe().
 */
package app.belsator;

public abstract class BelsaTorOutcome {
    public abstract String describe();
}
