/*
 * Read-only update info. A forceUpdate or displayDescription missing from the data reads as 0, a
 * value outside the documented ones; without setters, fields change only through reflection such
 * as parsing.
 */
package com.brivofen.kuka.data.bean;

/**
 * 版本信息. forceUpdate: 1 不强制更新, 2 强制更新; displayDescription 1 shows updateDescription.
 */
public class AppVersionBean {
    private String newVersion;
    private int forceUpdate;
    private int displayDescription;
    private String updateDescription;

    public String getNewVersion() {
        return newVersion;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getDisplayDescription() {
        return displayDescription;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }
}
