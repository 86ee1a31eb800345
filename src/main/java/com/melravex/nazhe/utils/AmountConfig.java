package com.melravex.nazhe.utils;

/**
 * 充值金额的预设选项 (yuan), in the order of the four amount views of the recharge page.
 */
public final class AmountConfig {

    public static final float[] AMOUNTS = {10f, 20f, 50f, 100f};

    private AmountConfig() {
    }
}
