// Stand-in for the channel game SDK's order report, sent with the pay events.
package cn.gundam.sdk.shell.open;

public class OrderInfo {
    private final Object orderId;
    private final Object orderAmount;

    public OrderInfo(Object orderId, Object orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public Object getOrderId() {
        return orderId;
    }

    public Object getOrderAmount() {
        return orderAmount;
    }

    /** No way of paying is chosen while the stand-in answers unpaid. */
    public Object getPayWay() {
        return null;
    }

    public Object getPayWayName() {
        return null;
    }
}
