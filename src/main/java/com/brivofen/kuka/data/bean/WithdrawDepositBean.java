/*
 * One withdrawal record per ListDTO, holding only its creation time.
 */
package com.brivofen.kuka.data.bean;

/**
 * 提现记录分页.
 */
public class WithdrawDepositBean {
    public static class ListDTO {
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }
    }
}
