package ixrarex.payment;

/**
 * A reader's error answer as MapperFactory maps it: its code and the text to show.
 */
public interface MappedEntity {

    String getCode();

    String getMessage();
}
