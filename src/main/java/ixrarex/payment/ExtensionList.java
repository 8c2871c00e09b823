/*
 * Keeps ASN.1 extensions indexed by OID in a Hashtable while a Vector records their order, and
 * toPrimitive encodes them through DerSetEncoder in that recorded order, since Hashtable iteration
 * order is not defined.
 */
package ixrarex.payment;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ExtensionList extends Asn1Encodable {
    public Hashtable extensionsByOid = new Hashtable();
    public Vector oidOrder = new Vector();

    /**
     * constructor from Sequence
     *
     * @param seq the extensions.
     */
    public ExtensionList(Asn1Sequence seq) {
        Enumeration e = seq.getObjects();

        while (e.hasMoreElements()) {
            Object element = e.nextElement();
            Extension ext;
            if (element instanceof Extension) {
                ext = (Extension) element;
            } else if (element != null) {
                // Elements that are not yet Extension objects are read as a sequence and parsed
                // into one.
                ext = new Extension(Asn1Sequence.getInstance(element));
            } else {
                ext = null;
            }
            // A second extension with an OID already seen stops construction with
            // IllegalArgumentException.
            if (extensionsByOid.containsKey(ext.oid)) {
                throw new IllegalArgumentException("repeated extension found: " + ext.oid);
            }

            extensionsByOid.put(ext.oid, ext);
            oidOrder.addElement(ext.oid);
        }
    }

    /**
     * Repeated OIDs are not rejected here: the later extension replaces the earlier in the table
     * while the OID is listed twice, so toPrimitive emits the later extension twice.
     */
    public ExtensionList(Extension[] extensions) {
        for (int i = 0; i != extensions.length; i++) {
            Extension ext = extensions[i];

            oidOrder.addElement(ext.oid);
            extensionsByOid.put(ext.oid, ext);
        }
    }

    @Override
    public Asn1Primitive toPrimitive() {
        ElementList derArrayBuilder = new ElementList(oidOrder.size());
        for (Enumeration e = oidOrder.elements(); e.hasMoreElements(); ) {
            ObjectIdentifier oid = (ObjectIdentifier) e.nextElement();
            derArrayBuilder.add((Extension) extensionsByOid.get(oid));
        }
        return new DerSetEncoder(derArrayBuilder);
    }
}
