package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * 用户资料, kept in SpUtil under "userInfo" and handed to PersonInfoActivity in a Bundle.
 * gender: 0 未知, 1 男, 2 女, 3 保密; age 0 is not set; nvMember "0" is not a member;
 * member is the level name (VIP/SVIP); expireTime is the member expiry in milliseconds.
 */
public class DPageBase<T> implements Serializable {
    /**
     * Serializable so it can travel in a Bundle. Every added field must be serializable too, as
     * these strings and primitives are.
     */
    private String id;
    private String nickName;
    private String avatar;
    private String mobile;
    private int gender;
    private int age;
    private String company;
    private String dept;
    private String position;
    private String member;
    /**
     * A string, so test for "0" with equals; a null value is not "0".
     */
    private String nvMember;
    private String nvIcon;
    /**
     * A long because millisecond timestamps, around 1.7e12, overflow int, whose maximum is about
     * 2.1e9.
     */
    private long expireTime;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCompany() {
        return company;
    }

    public String getDept() {
        return dept;
    }

    public String getPosition() {
        return position;
    }

    public String getMember() {
        return member;
    }

    public String getNvMember() {
        return nvMember;
    }

    public String getNvIcon() {
        return nvIcon;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
