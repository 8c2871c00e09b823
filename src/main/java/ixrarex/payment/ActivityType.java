/*
 * Three activity kinds, each holding a fixed lowercase string that getValue returns as the
 * Defaultable value.
 */
package ixrarex.payment;

public enum ActivityType implements Defaultable {
    EXTERNAL_APPLICATION("externalapplication"),
    SHOWCASE("showcase"),
    APP_INFO_SLIDER("appinfoslider");

    public final String value;

    private ActivityType(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
