package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * 提现记录分页; the rows are in list.
 */
public class WithdrawDepositBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }
    }
}
