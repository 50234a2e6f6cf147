/*
 * One recharge record per ListDTO. status and payType are ints that read as 0 when absent;
 * payAmount stays a string, so the amount keeps its sent format.
 */
package com.brivofen.kuka.data.bean;

/**
 * 充值记录分页.
 */
public class OrderListBean {
    public static class ListDTO {
        private String orderId;
        private int status;
        private int payType;
        private String payTime;
        private String payAmount;

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayAmount() {
            return payAmount;
        }
    }
}
