/*
 * One feedback record per static nested ListDTO; type is an int that reads as 0 when absent, and
 * errorUrl is null when the data omits it.
 */
package com.brivofen.kuka.data.bean;

/**
 * 反馈记录分页.
 */
public class FeedbackListBean {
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
