/*
 * Read-only recharge-center product. Every field is a string, including payAmount and
 * originalPrice, so no rounding happens here; a goodsName of VIP or SVIP marks a membership card,
 * and label stays null when absent.
 */
package com.brivofen.kuka.data.bean;

/**
 * 充值中心的商品. goodsName VIP/SVIP marks a membership card.
 */
public class ProductListBean {
    private String id;
    private String goodsName;
    private String goodsDescribe;
    private String goodsRemark;
    private String type;
    private String label;
    private String payAmount;
    private String originalPrice;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
