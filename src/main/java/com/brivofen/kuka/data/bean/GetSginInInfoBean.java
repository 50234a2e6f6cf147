/*
 * Each SignInCycleListDTO describes one day of the sign-in cycle: whether it is signed, its reward
 * and a remark. signIn reads as false when the data omits it.
 */
package com.brivofen.kuka.data.bean;

/**
 * 签到信息; one entry per day of the cycle.
 */
public class GetSginInInfoBean {
    public static class SignInCycleListDTO {
        private int viewWidth;
        private int oneSignPrize;
        private boolean signIn;
        private String remark;

        public int getViewWidth() {
            return viewWidth;
        }

        public int getOneSignPrize() {
            return oneSignPrize;
        }

        public boolean getSignIn() {
            return signIn;
        }

        public String getRemark() {
            return remark;
        }
    }
}
