/*
 * Price, rating and sales display data for one cloud game, kept as strings except the counters.
 * isShow defaults to 0, so the salesHeat label applies when the field is missing.
 */
package com.brivofen.kuka.data.bean;

/**
 * 云游戏详情. isShow 0 shows the salesHeat label; payNum may be null.
 */
public class AppLibraryVO {
    private String appName;
    private String score;
    private String scoreNum;
    private String sellPrice;
    private String originalPrice;
    private String discountPercent;
    /**
     * An Integer, so an absent value stays null rather than 0; unboxing it without a null check
     * throws.
     */
    private Integer payNum;
    private int isShow;
    private String salesHeat;

    public String getAppName() {
        return appName;
    }

    public String getScore() {
        return score;
    }

    public String getScoreNum() {
        return scoreNum;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public Integer getPayNum() {
        return payNum;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getSalesHeat() {
        return salesHeat;
    }
}
