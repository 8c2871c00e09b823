package ixrarex.payment;

/**
 * Model that adds no fields. Its constructor does nothing beyond the base class.
 */
public class EmptyModel extends BaseModel {

    public EmptyModel() {

    }
}
