/*
 * Holds one line of a fiscal document as mapped by Gson under the given JSON names. It has getters
 * only, with no setters and no constructor arguments. Every numeric field is boxed, so a field
 * missing from the JSON stays null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Позиция фискального документа.
 */
public class ReceiptItem {

    /**
     * Наименование товара (услуги).
     */
    @SerializedName("name")
    @FieldSerialization
    private String name;

    /**
     * Цена за единицу.
     */
    @SerializedName("price")
    @FieldSerialization
    private Long price;

    /**
     * Количество.
     */
    @SerializedName("quantity")
    @FieldSerialization
    private Integer quantity;

    /**
     * Показатель степени для количества.
     */
    @SerializedName("quantityExponent")
    @FieldSerialization
    private Integer quantityExponent;

    /**
     * Тип налога.
     */
    @SerializedName("taxRate")
    @FieldSerialization
    private TaxRate2 taxRate;

    /**
     * Признак предмета расчёта.
     */
    @SerializedName("accountingSubject")
    @FieldSerialization
    private ProductType2 accountingSubject;

    public ProductType2 getAccountingSubject() {
        return accountingSubject;
    }

    public String getName() {
        return name;
    }

    /**
     * May return null; callers must check before unboxing.
     */
    public Long getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Returned as stored; quantity is not scaled by this exponent here.
     */
    public Integer getQuantityExponent() {
        return quantityExponent;
    }

    public TaxRate2 getTaxRate() {
        return taxRate;
    }
}
