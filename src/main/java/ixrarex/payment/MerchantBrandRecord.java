package ixrarex.payment;

/**
 * A merchant as it is shown (RecordMerger): its id and code, and its description, logo, icon,
 * title and color. When useDefaults is TRUE, the values it leaves null are taken from the record
 * registered under the same id. Any field may be null.
 */
public class MerchantBrandRecord {
    private final Integer id;
    private final String code;
    private final String description;
    private final String logo;
    private final String icon;
    private final String title;
    private final String color;
    private final Boolean useDefaults;

    public MerchantBrandRecord(Integer id, String code, String description, String logo, String icon,
                               String title, String color, Boolean useDefaults) {
        this.id = id;
        this.code = code;
        this.description = description;
        this.logo = logo;
        this.icon = icon;
        this.title = title;
        this.color = color;
        this.useDefaults = useDefaults;
    }

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public Boolean getUseDefaults() {
        return useDefaults;
    }
}
