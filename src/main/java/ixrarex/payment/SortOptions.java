package ixrarex.payment;

/**
 * The sort settings a FieldComparator is made with. The comparator puts items in ascending order
 * of their order number whatever the settings are.
 */
public class SortOptions {
}
