/*
 * Declares one abstract operation that turns a list into a d_2 result.
 */
package dispatch;

import Js.d_2;

import java.util.List;

public abstract class Transformer {
    public abstract d_2 transform(List arrayList);
}
