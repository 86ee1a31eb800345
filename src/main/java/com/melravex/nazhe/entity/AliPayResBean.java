/*
 * Serializable pair of an order number and a key with getters only; the class never assigns either
 * field.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 支付宝下单结果 (alipay/pay): 订单号与支付参数
 */
public class AliPayResBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String out_trade_no;
    private String key;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getKey() {
        return key;
    }
}
