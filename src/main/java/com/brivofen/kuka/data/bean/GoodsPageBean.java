/*
 * Read-only plan card; all amounts and durations are strings kept as sent, and select has only a
 * getter, so a card reads as unselected unless the parsed data sets select to true.
 */
package com.brivofen.kuka.data.bean;

/**
 * 套餐卡. buy is 月, 季度 or 年.
 */
public class GoodsPageBean {
    private String buy;
    private String totalTime;
    private String dailyTime;
    private String priceTag;
    private String price;
    private boolean select;

    public String getBuy() {
        return buy;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getDailyTime() {
        return dailyTime;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }
}
