/*
 * Remaining play time split by card type. Each int counts minutes, e.g. 90 is one and a half
 * hours, and a field missing from the data reads as 0.
 */
package com.brivofen.kuka.data.bean;

/**
 * 剩余时长, every value in minutes.
 */
public class RemainingDurationBean {
    private int remainingDuration;
    private int durationCard;
    private int timePeriodCard;
    private int cycleCard;
    private int time;
    private int vipTIme;

    public int getRemainingDuration() {
        return remainingDuration;
    }

    public int getDurationCard() {
        return durationCard;
    }

    public int getTimePeriodCard() {
        return timePeriodCard;
    }

    public int getCycleCard() {
        return cycleCard;
    }

    public int getTime() {
        return time;
    }

    public int getVipTIme() {
        return vipTIme;
    }
}
