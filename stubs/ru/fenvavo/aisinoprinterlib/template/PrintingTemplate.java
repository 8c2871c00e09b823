// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): a slip as a list of elements, printed top to bottom.
package ru.fenvavo.aisinoprinterlib.template;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrintingTemplate {
    public final List<BaseCheckObject> objects;

    PrintingTemplate(List<BaseCheckObject> objects) {
        this.objects = Collections.unmodifiableList(new ArrayList<>(objects));
    }

    public String render(int width) {
        StringBuilder sb = new StringBuilder();
        for (BaseCheckObject object : objects) {
            sb.append(object.render(width)).append('\n');
        }
        return sb.toString();
    }

    public static class Builder {
        private final List<BaseCheckObject> objects = new ArrayList<>();

        /** A null element (one the app could not convert) is skipped. */
        public Builder append(BaseCheckObject object) {
            if (object != null) {
                objects.add(object);
            }
            return this;
        }

        public PrintingTemplate build() {
            return new PrintingTemplate(objects);
        }
    }
}
