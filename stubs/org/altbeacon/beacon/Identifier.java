// Stand-in for the AltBeacon library's beacon identifier (not served by the registry): parses and validates one id.
package org.altbeacon.beacon;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Keeps an identifier as its text, lowercased for UUID and hex forms, so equality and hashing
 * compare that text: "0x00FF" equals "0x00ff" but not "255".
 */
public final class Identifier {

    private static final Pattern UUID_FORMAT =
            Pattern.compile("^[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}$");
    private static final Pattern HEX_FORMAT = Pattern.compile("^0x[0-9A-Fa-f]+$");
    private static final Pattern DECIMAL_FORMAT = Pattern.compile("^[0-9]{1,5}$");

    private final String value;

    private Identifier(String value) {
        this.value = value;
    }

    /** Parses a UUID, a 0x-prefixed hex value or a decimal value from 0 to 65535; anything else throws. */
    public static Identifier parse(String identifierString) {
        if (identifierString == null) {
            throw new NullPointerException("Identifiers cannot be constructed from null pointers");
        }
        if (UUID_FORMAT.matcher(identifierString).matches()) {
            return new Identifier(identifierString.toLowerCase(Locale.ROOT));
        }
        if (HEX_FORMAT.matcher(identifierString).matches()) {
            return new Identifier(identifierString.toLowerCase(Locale.ROOT));
        }
        if (DECIMAL_FORMAT.matcher(identifierString).matches() && Integer.parseInt(identifierString) <= 65535) {
            return new Identifier(identifierString);
        }
        throw new IllegalArgumentException("Unable to parse identifier: " + identifierString);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && value.equals(((Identifier) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
