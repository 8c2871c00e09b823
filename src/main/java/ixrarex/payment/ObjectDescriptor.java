/*
 * Builds strings of the form ClassName{name=value, ...} for a target object. addField appends
 * name=value pairs and returns this for chaining. toString joins the pairs in insertion order. For
 * example, a Foo target with addField("id", 5) and addField("n", null) prints Foo{id=5, n=null}.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ObjectDescriptor {
    public final Object target;
    public final List<String> fields;

    public ObjectDescriptor(Object object, AccessMarker marker) {
        // A null target throws NullPointerException with the message "null reference".
        this.target = Objects.requireNonNull(object, "null reference");
        this.fields = new ArrayList<>();
    }

    public final ObjectDescriptor addField(String str, Object obj) {
        this.fields.add(str + "=" + String.valueOf(obj));
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.target.getClass().getSimpleName());
        sb.append('{');
        int size = this.fields.size();
        for (int i = 0; i < size; i++) {
            sb.append(fields.get(i));
            // A separator goes only between entries, so there is none after the last one and no
            // fields gives Foo{}.
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
