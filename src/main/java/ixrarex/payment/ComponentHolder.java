package ixrarex.payment;

/**
 * Mutable holder of four parts. Each stays null until assigned.
 */
public class ComponentHolder {

    public ScreenConfig first;

    public ReaderSettings second;

    public ReaderState third;

    public DeviceInfo fourth;
}
