/*
 * Only the static nested ListDTO carries data, one redemption record each; being static, it can be
 * created without an outer ConvertListBean instance.
 */
package com.brivofen.kuka.data.bean;

/**
 * 兑换记录分页.
 */
public class ConvertListBean {
    public static class ListDTO {
        private String id;
        private String goodsId;
        /**
         * A plain int, so a record whose status is missing reads as 0; useUnit behaves the same.
         */
        private int status;
        private String goodsName;
        private String createTime;
        private int useUnit;
        private String codeEndTime;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getStatus() {
            return status;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getUseUnit() {
            return useUnit;
        }

        public String getCodeEndTime() {
            return codeEndTime;
        }
    }
}
