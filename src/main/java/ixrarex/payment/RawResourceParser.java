package ixrarex.payment;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads an SVG document (an artboard of the Sonic animation) into its element tree.
 */
public final class RawResourceParser {

    /**
     * Returns the root svg element. With enableInternalEntities the document's DOCTYPE is read, so
     * the entities it declares are expanded. A stream that is not well-formed SVG is an IOException.
     */
    public SvgElement parse(InputStream in, boolean enableInternalEntities) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_DOCDECL, enableInternalEntities);
            parser.setInput(in, null);
            Deque<SvgElement> open = new ArrayDeque<SvgElement>();
            SvgElement root = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    SvgElement element = new SvgElement(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    if (root == null) {
                        root = element;
                    } else {
                        open.peek().children.add(element);
                    }
                    open.push(element);
                } else if (event == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
            if (root == null || !"svg".equals(root.name)) {
                throw new IOException("Not an SVG document");
            }
            return root;
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }
}
