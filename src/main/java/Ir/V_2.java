package Ir;

/** Map sizing as the shrunk code's lookup tables (Es.h_2) call it. */
public final class V_2 {
    private V_2() {
    }

    /**
     * The initial capacity of a hash map meant to hold {@code expectedSize} entries without growing: one more
     * than the size below 3, else size / 0.75 + 1, capped at Integer.MAX_VALUE.
     */
    public static int a(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
