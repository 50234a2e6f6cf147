package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * 反馈记录分页; the rows are in list.
 */
public class FeedbackListBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private int type;
        private String content;
        private String createTime;
        private String errorUrl;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getErrorUrl() {
            return errorUrl;
        }
    }
}
