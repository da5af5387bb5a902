/*
 * Immutable order that getOrderId and pay receive; the tests fill ext with a JSON object carrying
 * callbackInfo, or with plain text.
 */
package com.welvotia.common.model;

public class JHOrder {
    private final String orderId;
    private final int amount;
    private final String ext;

    /** @param amount the price in fen */
    public JHOrder(String orderId, int amount, String ext) {
        this.orderId = orderId;
        this.amount = amount;
        this.ext = ext;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }

    public String getExt() {
        return ext;
    }
}
