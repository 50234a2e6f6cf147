/*
 * Read-only device details. A null cpu is the case that shows comboName instead; purchase defaults
 * to false, and type defaults to 0, outside the icon range 1 to 4, when the data omits them.
 */
package com.brivofen.kuka.data.bean;

/**
 * 设备信息. cpu null shows comboName; type 1-4 picks the device icon.
 */
public class UserInfoBean {
    private String productName;
    private String comboName;
    private String cpu;
    private String memory;
    private String hardPan;
    private boolean purchase;
    private int type;

    public String getProductName() {
        return productName;
    }

    public String getComboName() {
        return comboName;
    }

    public String getCpu() {
        return cpu;
    }

    public String getMemory() {
        return memory;
    }

    public String getHardPan() {
        return hardPan;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public int getType() {
        return type;
    }
}
