package ixrarex.payment;

/**
 * Base of the list search controllers: the flags a running search keeps (which a debounced search
 * checks to tell a search in progress), for searches over Element lists run with Data.
 */
public abstract class SearchControllerBase<F, Element, Data extends SearchData> {

    public F flags;

    public SearchControllerBase(F flags) {
        this.flags = flags;
    }
}
