package ixrarex.payment;

/**
 * Установщик результата, который просто присваивает его строковому холдеру.
 */
public class StringValueSetter extends ResponseHolder {

    @Override
    public String clearThird(Object result) {
        // Unchecked cast: a non-String result throws ClassCastException, while null is stored as
        // is.
        return this.third = (String) result;
    }

    @Override
    public String clearSecond(Object result) {
        return this.second = (String) result;
    }
}
