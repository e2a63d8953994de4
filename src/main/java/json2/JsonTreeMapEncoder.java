/*
 * JsonSerializer subclass with no members of its own beyond this forwarding constructor.
 */
package json2;

import dispatch.Resolver;

public final class JsonTreeMapEncoder extends JsonSerializer {
    public JsonTreeMapEncoder(JsonConfig json, Resolver resolver) {
        super(json, resolver);
    }
}
