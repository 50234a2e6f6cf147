/*
 * Read-only name and icon of one game list entry; each stays null if absent.
 */
package com.brivofen.kuka.data.bean;

/**
 * 全部游戏列表的一项.
 */
public class AllGameListBean {
    private String gameName;
    private String gameIcon;

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }
}
