package ixrarex.payment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a parsed SVG document: its tag, its attributes and its child elements in document
 * order. A parsed artboard is its root svg element.
 */
public final class SvgElement {
    public final String name;
    public final Map<String, String> attributes = new HashMap<String, String>();
    public final List<SvgElement> children = new ArrayList<SvgElement>();

    public SvgElement(String name) {
        this.name = name;
    }
}
