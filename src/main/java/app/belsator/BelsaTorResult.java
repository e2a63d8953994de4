/*
 * Abstract result type; every concrete subclass supplies its text through describe().
 */
package app.belsator;

public abstract class BelsaTorResult {
    public abstract String describe();
}
