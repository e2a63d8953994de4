/*
 * Declares a one-method contract for anything that supplies a string value.
 */
package app.values;

public interface ValueSupplier {

  String getValue();
}
