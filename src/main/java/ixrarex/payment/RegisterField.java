/*
 * Registration form fields. Each constant's fieldName is built once by Strings.concat from the
 * RegisterRequest.field_ prefix and the constant's suffix.
 */
package ixrarex.payment;

public enum RegisterField {
    UNKNOWN(""),
    WEB_SITE("WebSite"),
    REGION("Region"),
    CITY("City"),
    ORGANIZATION_NAME("OrganizationName"),
    INN(""),
    INDUSTRY("Industry"),
    CELL_POINT_COUNT("CellPointCount"),
    CONTACT_NAME("ContactName"),
    EMAIL("Email"),
    PHONE("Phone"),
    USING_CARD("UsingCard"),
    AGREEMENT("Agreement");

    public final String fieldName;

    RegisterField(String fieldName) {
        this.fieldName = Strings.concat("RegisterRequest.field_", fieldName);
    }

    }
