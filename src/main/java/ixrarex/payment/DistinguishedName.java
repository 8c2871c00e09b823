/*
 * An X.500-style distinguished name held as an array of RDNs plus a DER set encoding. It is built
 * either from an ASN.1 sequence or by parsing a string such as "CN=a,O=b+OU=c". toPrimitive
 * returns that encoding, and equals compares it first before falling back to the name style.
 * hashCode is computed once and cached, and toString rebuilds the comma and plus form using the
 * style's symbol table.
 */
package ixrarex.payment;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DistinguishedName
        extends Asn1Encodable
        implements Asn1Choice {
    /**
     * This is a shared static, so a change affects every name built afterwards; the string
     * constructor and toString cast it to StandardNameStyle.
     */
    public static NameStyle defaultStyle = StandardNameStyle.INSTANCE;

    /**
     * Set on the first hashCode call; from then on cachedHash is returned without recomputing.
     */
    public boolean hashComputed;
    public int cachedHash;
    public NameStyle style = defaultStyle;

    /**
     * return a DistinguishedName object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     * <li> null &rarr; null
     * <li> {@link DistinguishedName DistinguishedName} object
     * <li> any other object accepted by {@link Asn1Sequence#getInstance(Object)}
     * </ul>
     *
     * @param obj the object we want converted.
     */
    public static DistinguishedName getInstance(
            Object obj) {
        if (obj instanceof DistinguishedName) {
            return (DistinguishedName) obj;
        }
        if (obj != null) {
            return new DistinguishedName(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    /**
     * getRdns hands out a copy of this array rather than the array itself.
     */
    public Rdn[] rdns;
    public DerSetEncoder derSet;

    /**
     * Each element is used directly if it is already an Rdn, is converted from an ASN.1 set
     * otherwise, and stays null if it is null.
     */
    public DistinguishedName(Asn1Sequence seq) {
        this.rdns = new Rdn[seq.size()];
        boolean origOrdering = true;

        int index = 0;
        for (Enumeration e = seq.getObjects(); e.hasMoreElements(); ) {
            Object element = e.nextElement();
            Rdn rdn;
            if (element instanceof Rdn) {
                rdn = (Rdn) element;
            } else if (element != null) {
                rdn = new Rdn(Asn1Set.getInstance(element));
            } else {
                rdn = null;
            }

            // This stays true only while every element was already an Rdn or null; then the
            // sequence's own DER form is reused, and otherwise the encoding is rebuilt from the
            // converted array.
            origOrdering &= (rdn == element);

            this.rdns[index++] = rdn;
        }

        this.derSet = origOrdering
                ? (DerSetEncoder) seq.toDerForm()
                : new DerSetEncoder(rdns);
    }

    /**
     * Parses the string with the default style, so that style must be a StandardNameStyle or the
     * cast throws.
     */
    public DistinguishedName(String dirName) {
        NameStyle style = defaultStyle;

        StandardNameStyle converter = (StandardNameStyle) style;

        ObjectId oid;
        String name;
        String value;
        StringBuffer buf = new StringBuffer();
        String tmp;
        Vector<Rdn> rdns = new Vector<Rdn>();

        //
        // the name is split at every ',' that is neither escaped nor quoted
        //
        int index = -1;
        // index starts at -1 so the first increment lands on 0, and each later increment skips the
        // comma that ended the previous RDN; for "CN=a,O=b" the first pass reads "CN=a" and stops
        // at 4, and the second reads "O=b" up to 8, the length, which ends the loop.
        while (index != dirName.length()) {
            Rdn rdn = null;

            if (index != dirName.length()) {
                index++;
                buf.setLength(0);
                boolean escaped = false;
                boolean quoted = false;

                while (index != dirName.length()) {
                    char c = dirName.charAt(index);

                    // An unescaped quote toggles quoting; the quote character itself stays in the
                    // buffer.
                    if (c == '"') {
                        if (!escaped) {
                            quoted = !quoted;
                        }
                        buf.append(c);
                        escaped = false;
                    } else if (escaped || quoted) {
                        buf.append(c);
                        escaped = false;
                    } else if (c == '\\') {
                        buf.append(c);
                        escaped = true;
                    } else if (c == ',') {
                        break;
                    } else {
                        buf.append(c);
                    }
                    index++;
                }

                tmp = buf.toString();
            } else {
                tmp = null;
            }

            // Only a '+' after the first character marks a multi-valued RDN; a '+' at position 0
            // goes to the single-value branch.
            if (tmp.indexOf('+') > 0) {
                NameTokenizer ptok = new NameTokenizer(tmp, '+');

                tmp = ptok.nextToken();

                NameTokenizer vtok = new NameTokenizer(tmp, '=');

                name = vtok.nextToken();
                if (!vtok.hasMoreTokens()) {
                    throw new IllegalArgumentException("badly formatted directory string");
                }
                value = vtok.nextToken();
                oid = converter.attrNameToOid(name.trim());

                // If the '+' split yields just one pair, a single-valued RDN is built as in the
                // plain branch.
                if (ptok.hasMoreTokens()) {
                    Vector<ObjectId> oids = new Vector<ObjectId>();
                    Vector<String> values = new Vector<String>();

                    oids.addElement(oid);
                    values.addElement(RxPlugins.unescape(value));

                    while (ptok.hasMoreTokens()) {
                        tmp = ptok.nextToken();

                        vtok = new NameTokenizer(tmp, '=');

                        name = vtok.nextToken();
                        if (!vtok.hasMoreTokens()) {
                            throw new IllegalArgumentException("badly formatted directory string");
                        }
                        value = vtok.nextToken();
                        oid = converter.attrNameToOid(name.trim());

                        oids.addElement(oid);
                        values.addElement(RxPlugins.unescape(value));
                    }

                    // The two vectors are filled in step, so type i is paired with value i when
                    // the TypeAndValue entries are made.
                    ObjectId[] oidsa = new ObjectId[oids.size()];
                    String[] valuesa = new String[oidsa.length];

                    for (int i = 0; i != oidsa.length; i++) {
                        oidsa[i] = (ObjectId) oids.elementAt(i);
                        valuesa[i] = (String) values.elementAt(i);
                    }

                    Source[] enc = new Source[oidsa.length];

                    for (int i = 0; i != enc.length; i++) {
                        enc[i] = converter.stringToValue(oidsa[i], valuesa[i]);
                    }

                    TypeAndValue[] avas = new TypeAndValue[oidsa.length];

                    for (int i = 0; i != avas.length; i++) {
                        avas[i] = new TypeAndValue(oidsa[i], enc[i]);
                    }

                    rdn = new Rdn(avas);
                } else {
                    rdn = new Rdn(oid,
                            converter.stringToValue(oid, RxPlugins.unescape(value)));
                }
            } else {
                NameTokenizer vtok = new NameTokenizer(tmp, '=');

                name = vtok.nextToken();
                if (!vtok.hasMoreTokens()) {
                    throw new IllegalArgumentException("badly formatted directory string");
                }
                value = vtok.nextToken();
                oid = converter.attrNameToOid(name.trim());

                rdn = new Rdn(oid, converter.stringToValue(oid, RxPlugins.unescape(value)));
            }
            rdns.addElement(rdn);
        }

        this.rdns = new Rdn[rdns.size()];

        for (int i = 0; i != this.rdns.length; i++) {
            this.rdns[i] = (Rdn) rdns.elementAt(i);
        }

        Rdn[] checked = (Rdn[]) this.rdns.clone();
        // A null RDN in the parsed result raises NullPointerException before any encoding is
        // built.
        if (RxPlugins.containsNull(checked)) {
            throw new NullPointerException("'elements' cannot be null, or contain null");
        }
        ElementList.cloneOrEmpty(checked);
        Rdn[] copy = (Rdn[]) checked.clone();

        // style ends as the default style read at the start of this constructor.
        this.style = style;
        this.rdns = (Rdn[]) copy.clone();
        this.derSet = new DerSetEncoder(this.rdns);
    }

    @Override
    public Asn1Primitive toPrimitive() {
        return derSet;
    }

    /**
     * return true if the other object encodes to the same value or the style considers both equal.
     *
     * @param obj  the object to compare.
     */
    @Override
    public boolean equals(
            Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof DistinguishedName || obj instanceof Asn1Sequence)) {
            return false;
        }

        Asn1Primitive derO = ((Source) obj).toPrimitive();

        // A matching encoding answers at once; otherwise the other side is rebuilt as a
        // DistinguishedName and the style decides, with any exception on the way giving false.
        if (this.derSet.asn1Equals(derO)) {
            return true;
        }

        try {
            return style.areEqual(this, new DistinguishedName(Asn1Sequence.getInstance(((Source) obj).toPrimitive())));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (hashComputed) {
            return cachedHash;
        }

        hashComputed = true;

        // Multi-valued RDNs contribute every type and value pair, and single-valued ones only
        // their first pair; each pair XORs its type's hash with the hash of the value's canonical
        // form. XOR ignores order, so the same RDNs in a different order give the same hash.
        Rdn[] rdns = getRdns();
        int hash = 0;

        for (int i = 0; i != rdns.length; i++) {
            if (rdns[i].values.elements.length > 1) {
                TypeAndValue[] atv = rdns[i].getTypesAndValues();

                for (int j = 0; j != atv.length; j++) {
                    hash = hash ^ atv[j].type.hashCode() ^ RxPlugins.canonicalValue(atv[j].value).hashCode();
                }
            } else {
                hash = hash ^ rdns[i].getFirst().type.hashCode()
                        ^ RxPlugins.canonicalValue(rdns[i].getFirst().value).hashCode();
            }
        }

        cachedHash = hash;

        return cachedHash;
    }

    /**
     * Return the RDNs as a string.
     *
     * @return the RDNs separated by ',', multi-valued RDNs joined by '+'.
     */
    @Override
    public String toString() {
        // An RDN with no first entry adds no text but still gets its separating comma.
        StandardNameStyle converter = (StandardNameStyle) this.style;
        StringBuffer buf = new StringBuffer();
        Rdn[] rdns = getRdns();
        boolean first = true;

        for (int i = 0; i < rdns.length; i++) {
            if (first) {
                first = false;
            } else {
                buf.append(',');
            }

            Rdn rdn = rdns[i];
            Hashtable symbols = converter.defaultSymbols;

            if (rdn.values.elements.length > 1) {
                TypeAndValue[] atv = rdn.getTypesAndValues();
                boolean firstAtv = true;

                for (int j = 0; j != atv.length; j++) {
                    if (firstAtv) {
                        firstAtv = false;
                    } else {
                        buf.append('+');
                    }

                    RxPlugins.appendTypeAndValue(buf, atv[j], symbols);
                }
            } else if (rdn.getFirst() != null) {
                RxPlugins.appendTypeAndValue(buf, rdn.getFirst(), symbols);
            }
        }

        return buf.toString();
    }

    /**
     * @return a copy of the RDNs.
     */
    public Rdn[] getRdns() {
        // The clone is shallow: the array is new, but the Rdn objects are shared with this name.
        return (Rdn[]) rdns.clone();
    }
}
