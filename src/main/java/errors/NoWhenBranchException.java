package errors;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a when over every case of an enum or sealed type met a value none of its branches
 * names (Kotlin's NoWhenBranchMatchedException); the number tells the throwing sites apart.
 */
public final class NoWhenBranchException extends NoWhenBranchMatchedException {
    public final int site;

    public NoWhenBranchException(int site) {
        this.site = site;
    }
}
