/*
 * Immutable configuration values copied from a Builder. enableLogging is always true and
 * paypassLibraryType is always MASTERCARD, whatever the builder holds. The other four values are
 * taken from the builder's public fields as they are when the constructor runs.
 */
package ixrarex.payment;

import java.util.Arrays;

public class ConfigurationDto {

    public final boolean enableLogging;

    public final CardScheme paypassLibraryType;

    /**
     * Holds the builder's array reference itself, so changes made to that array later show up here
     * too.
     */
    public final byte[] pinLengths;

    public final boolean customOdcvmLimitSupport;

    /**
     * Stays null when the builder's field was never set, and toString then prints "null".
     */
    public final Integer pinEnterTimeoutMillis;

    public final boolean pinSupportedForSca;

    /**
     * Builder class for {@link ConfigurationDto} object.
     */
    public static class Builder {

        public byte[] pinLengths;

        public boolean customOdcvmLimitSupport;

        public Integer pinEnterTimeoutMillis;

        public boolean pinSupportedForSca;

        public Builder(boolean flag) {
        }
    }

    public ConfigurationDto(Builder builder) {
        this.enableLogging = true;
        this.paypassLibraryType = CardScheme.MASTERCARD;
        this.pinLengths = builder.pinLengths;
        this.customOdcvmLimitSupport = builder.customOdcvmLimitSupport;
        this.pinEnterTimeoutMillis = builder.pinEnterTimeoutMillis;
        this.pinSupportedForSca = builder.pinSupportedForSca;
    }

    @Override
    public String toString() {
        // clearMode is printed as a constant false and is not a field. pinLengths is printed
        // element by element through Arrays.toString.
        return Strings.newBuilder("ConfigurationDto{enableLogging=")
                .append(this.enableLogging)
                .append(", clearMode=")
                .append(false)
                .append(", paypassLibraryType=")
                .append(this.paypassLibraryType)
                .append(", pinLengths=")
                .append(Arrays.toString(this.pinLengths))
                .append(", customOdcvmLimitSupport=")
                .append(this.customOdcvmLimitSupport)
                .append(", pinEnterTimeoutMillis=")
                .append(this.pinEnterTimeoutMillis)
                .append(", pinSupportedForSca=")
                .append(this.pinSupportedForSca)
                .append('}')
                .toString();
    }
}
