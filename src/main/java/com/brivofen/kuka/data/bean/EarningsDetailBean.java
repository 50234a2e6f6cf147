package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * 收益明细分页; the rows are in list.
 */
public class EarningsDetailBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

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
