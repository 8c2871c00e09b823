package ixrarex.payment;

/**
 * An immutable pair of a name and a type, built only through Builder.
 */
public class ConfigHolder2 {

    private ConfigHolder2(Builder builder) {
        this.name = builder.name;
        this.type = builder.type;
    }

    public final String name;
    public final RequestConfig6 type;

    public static class Builder {

        public final String name;
        public final RequestConfig6 type;

        public Builder(String name, RequestConfig6 type) {
            this.name = name;
            this.type = type;
        }

        public ConfigHolder2 build() {
            return new ConfigHolder2(this);
        }
    }

}
