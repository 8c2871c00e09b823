/*
 * SAXException for XML parse failures that can wrap the exception that caused them.
 */
package ixrarex.payment;

import org.xml.sax.SAXException;

/**
 * Exception during parsing XML.
 */
public final class XmlParseException extends SAXException {

  public XmlParseException(String msg, Exception nested) {
    super(msg, nested);
  }

  public XmlParseException(String msg) {
    // Delegates with a null nested exception.
    this(msg, null);
  }

}
