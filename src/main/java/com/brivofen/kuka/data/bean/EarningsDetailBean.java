/*
 * One earnings entry per ListDTO; commission stays a string, kept as sent with no numeric parsing
 * or rounding.
 */
package com.brivofen.kuka.data.bean;

/**
 * 收益明细分页.
 */
public class EarningsDetailBean {
    public static class ListDTO {
        private String createTime;
        private String commission;

        public String getCreateTime() {
            return createTime;
        }

        public String getCommission() {
            return commission;
        }
    }
}
