/*
 * JsonSerializer subclass that only passes the config and resolver to its parent.
 */
package json2;

import dispatch.Resolver;

public final class JsonTreeListEncoder extends JsonSerializer {
    public JsonTreeListEncoder(JsonConfig json, Resolver resolver) {
        super(json, resolver);
    }
}
