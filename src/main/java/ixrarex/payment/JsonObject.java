/*
 * JSON object node whose named members live in an OrderedMap. Equality and hash code are taken
 * from that member map alone, so two nodes with equal members compare equal.
 */
package ixrarex.payment;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends Serialized {
    public final OrderedMap<String, Serialized> members = new OrderedMap<>();

    public Set<Map.Entry<String, Serialized>> entries() {
        return this.members.entrySet();
    }

    public boolean equals(Object object) {
        return object == this || ((object instanceof JsonObject) && ((JsonObject)object).members.equals(this.members));
    }

    public int hashCode() {
        return this.members.hashCode();
    }
}
