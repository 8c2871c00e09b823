package ixrarex.payment;

/**
 * Установщик результата, который просто присваивает его строковому холдеру.
 */
public class StringValueSetter extends ResponseHolder {

    @Override
    public String setThird(Object result) {
        // Unchecked cast: a non-String result throws ClassCastException, while null is stored as
        // is.
        return this.third = (String) result;
    }

    @Override
    public String setSecond(Object result) {
        return this.second = (String) result;
    }
}
