/*
 * Holds no fields and has only a no-argument constructor.
 */
package com.welrilin.zhenda.event;

public class CouponGoodsEvent {
    public CouponGoodsEvent() {
    }
}
