package ixrarex.payment;

/**
 * Reads a tax system from its name, such as "SimplifiedIncome"; null, or a name no tax system
 * has, gives null.
 */
public class TaxSystemParser implements Converter3<String, TaxSystem> {

    @Override
    public TaxSystem convert(String name) {
        for (TaxSystem taxSystem : TaxSystem.values()) {
            if (taxSystem.name().equals(name)) {
                return taxSystem;
            }
        }
        return null;
    }
}
