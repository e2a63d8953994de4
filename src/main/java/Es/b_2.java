package Es;

import Ir.B_2;

import java.util.List;

public abstract class b_2 {

    /**
     * A fixed list of four names, kept in the order given.
     */
    public static final List a = B_2.k(new String[]{"blank", "parent", "self", "top"});
}
