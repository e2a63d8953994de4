/*
 * Declares two abstract operations that return d_2: one from a KClass and a list, one from an
 * object and a KClass.
 */
package dispatch;

import Js.d_2;
import kotlin.reflect.KClass;

import java.util.List;

public abstract class Resolver {
    public abstract d_2 resolve(KClass kClassRef, List arrayList);

    public abstract d_2 resolveWith(Object obj, KClass kClassRef);
}
