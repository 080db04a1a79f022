/*
 * Carries one order for the platform to bill. Every value is a string, including the amount, and
 * each is set once in the constructor.
 */
package com.taltevel.helper.model;

/**
 * The order that the game asks the platform to bill.
 */
public class PayParams {
    private String amount;
    private String attach;
    private String productName;
    private String productId;
    private String productDesc;
    private String orderId;

    /**
     * The parameter order puts productName before productId, the reverse of PayInfo's. For
     * example, "元宝", "item_2132123" are name and id in that order.
     */
    public PayParams(String amount, String attach, String productName, String productId, String productDesc, String orderId) {
        this.amount = amount;
        this.attach = attach;
        this.productName = productName;
        this.productId = productId;
        this.productDesc = productDesc;
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getAttach() {
        return attach;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }
}
