/*
 * A singly linked chain of typed attribute entries, each holding an opaque byte value. count,
 * calculateLength and writeTo each walk from this node to the end of the chain, so a node always
 * covers itself and every node after it. slice builds a single unlinked node of the same type from
 * a range of a reader's bytes.
 */
package ixrarex.payment;

/**
 * A linked list of attribute values sharing one attribute type.
 */
public class AttributeNode {

    public AttributeNode next;
    public final String type; // name of attribute (type)
    public byte[] value; // attribute content

    public AttributeNode(String type) {
        this.type = type;
    }

    /**
     * Counts this node as well as its successors, so a lone node returns 1.
     */
    public final int count() {
        int cnt = 0;
        AttributeNode itr = this;
        while (itr != null) {
            cnt++;
            itr = itr.next;
        }
        return cnt;
    }

    /**
     * Each node adds its value length plus 6 bytes, so two nodes with 3- and 10-byte values give 9
     * + 16 = 25.
     */
    public final int calculateLength(SymbolTable dict, byte[] buf, int offset, int len, int i) {
        int sum = 0;
        AttributeNode itr = this;
        while (itr != null) {
            dict.indexOf(itr.type);// get typeSymbol's index
            sum += itr.value.length + 5 + 1;
            itr = itr.next;
        }
        return sum;
    }

    /**
     * Nodes are written in chain order, each as its type's symbol index, then the value length,
     * then the value bytes.
     */
    public final void writeTo(SymbolTable dict, byte[] buf, int offset, int len, int i, ByteWriter out) {
        AttributeNode itr = this;
        while (itr != null) {
            byte[] opaque = itr.value;
            final int opaqueLen = opaque.length;
            out.writeSymbol(dict.indexOf(itr.type));
            out.writeLength(opaqueLen);
            out.writeBytes(opaque, 0, opaqueLen);
            itr = itr.next;
        }
    }

    /**
     * The copy keeps this node's type but not its next link, so it stands alone; it holds length
     * bytes of r.data starting at offset.
     */
    public AttributeNode slice(ByteReader r, int offset, int length) {
        AttributeNode copy = new AttributeNode(this.type);
        copy.value = new byte[length];
        System.arraycopy(r.data, offset, copy.value, 0, length);
        return copy;
    }
}
