/*
 * Turns a short license code into a JalteTiaType and returns null for a null code or any code it
 * does not know.
 */
package app.napoleon;

import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType;

public final class JalteTiaTypeParser {

    public static JalteTiaType fromLicenseCode(String code) {
        if (code != null) {
            // The hash narrows each code to one candidate, and equals rules out hash collisions.
            // For example, "A+" hashes to 65 * 31 + 43 = 2058 and then matches CASINO. Matching is
            // case-sensitive, so "a+" returns null.
            switch (code.hashCode()) {
                case 2058:
                    if (code.equals("A+")) {
                        return JalteTiaType.CASINO;
                    }
                    break;
                case 2089:
                    if (code.equals("B+")) {
                        return JalteTiaType.DICE;
                    }
                    break;
                case 2213:
                    if (code.equals("F+")) {
                        return JalteTiaType.SPORTS;
                    }
                    break;
            }
        }
        return null;
    }
}
