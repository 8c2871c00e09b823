package ixrarex.payment;

import java.io.Serializable;

/**
 * Serializable, so taxRate and productType must be serializable too, or writing the object throws
 * NotSerializableException.
 */
public class TransactionRequest3 implements Serializable {
    public Integer amount;
    public Long currencyCode;
    public String merchantId;
    public Long terminalId;
    public TaxRate3 taxRate;
    public Integer quantity;
    public ProductType3 productType;
    public Long createdAt;
    public String description;
    public String comment;
    public Integer limit;
    public Integer priority;
    // the item as the payment screens fill it (DialogUtils.buildAccountingSubjects, toKqList)
    public Long productPrice;
    public Long pageNumber;
    public Long total;
    public String productLabel;
    public String productCode;
    public String detailCategoryCode;
    public String extendedCategoryCode;
    public Long quantityScale;
    public Integer scale;
    public PaymentType paymentType;
    public String requestId;
    /** The item's short name and discounted price and total, as the fiscal receipt reads them (ProductsMapper). */
    public String shortName;
    public Long discountedPrice;
    public Long discountedTotal;
    /** The item's numeric goods code, as a printer's receipt line takes it (GoodsListConverter2). */
    public int code;
    /** The line's discount, as a sample receipt's cart line gives it (ReceiptBuilder2). */
    public Long discount;

    /**
     * Copies every builder field except tag and extras, which stay on the builder only. Fields
     * left unset stay null.
     */
    public TransactionRequest3(Builder builder) {
        this.amount = builder.amount;
        this.currencyCode = builder.currencyCode;
        this.merchantId = builder.merchantId;
        this.terminalId = builder.terminalId;
        this.taxRate = builder.taxRate;
        this.quantity = builder.quantity;
        this.productType = builder.productType;
        this.createdAt = builder.createdAt;
        this.description = builder.description;
        this.comment = builder.comment;
        this.limit = builder.limit;
        this.priority = builder.priority;
        this.productPrice = builder.productPrice;
        this.pageNumber = builder.pageNumber;
        this.total = builder.total;
        this.productLabel = builder.productLabel;
        this.productCode = builder.productCode;
        this.detailCategoryCode = builder.detailCategoryCode;
        this.extendedCategoryCode = builder.extendedCategoryCode;
        this.quantityScale = builder.quantityScale;
        this.scale = builder.scale;
        this.paymentType = builder.paymentType;
        this.requestId = builder.requestId;
        this.code = builder.code;
        // A cart line filled by name and price (ReceiptBuilder2) names the item's label and price.
        if (builder.name != null) {
            this.productLabel = builder.name;
        }
        if (builder.price != null) {
            this.productPrice = builder.price;
        }
        this.discount = builder.discount;
    }

    public static class Builder {

        public Integer amount = null;

        public Long currencyCode = null;

        public String merchantId = null;

        public String tag = null;

        public Long terminalId = null;

        public TaxRate3 taxRate = null;

        public Integer quantity = null;

        public ProductType3 productType = null;

        public Long createdAt = null;

        public String description = null;

        public String comment = null;

        public Integer limit = null;

        public PaymentExtras extras = null;

        /**
         * priority is the only builder field with a non-null default: 0 unless set.
         */
        public Integer priority = 0;

        public Long productPrice;
        public Long pageNumber;
        public Long total;
        public String productLabel;
        public String productCode;
        public String detailCategoryCode;
        public String extendedCategoryCode;
        public Long quantityScale;
        public Integer scale;
        public PaymentType paymentType;
        public String requestId;
        public int code;
        /** A cart line's name, price and discount, as ReceiptBuilder2 fills it. */
        public String name;
        public Long price;
        public Long discount;
    }
}
