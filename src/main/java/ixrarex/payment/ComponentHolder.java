package ixrarex.payment;

/**
 * Mutable holder of four parts, the correction screen's choices: tax rate, correction type,
 * accounting sign and tax system. Each stays null until assigned.
 */
public class ComponentHolder {

    public TaxRate3 first;

    public CorrectionKind second;

    public TransferType third;

    public TaxSystem fourth;
}
