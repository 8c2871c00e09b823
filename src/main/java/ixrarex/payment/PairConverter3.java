/*
 * Maps a NamedIdentity to a LabelValue, with the name as label and the id as value.
 */
package ixrarex.payment;

public class PairConverter3 implements ValueMapper {
    public PairConverter3() {
    }

    @Override
    public Object map(Object o) {
        // Any other input type fails this cast with ClassCastException.
        NamedIdentity lctNamedItem = (NamedIdentity) o;
        return new LabelValue(lctNamedItem.getName(), lctNamedItem.getId());
    }
}
