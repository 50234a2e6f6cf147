package com.brivofen.kuka.function.maintable.adapter;

import com.brivofen.kuka.data.bean.UserInfoBean;

/**
 * Holds the device-row click contract that DeviceInforListdapter reports through.
 */
public class DeviceListAdapter {

    /**
     * Implementers receive the UserInfoBean of the device row that was tapped.
     */
    public interface OnItemOclickListeren {
        void itemOclick(UserInfoBean bean);
    }
}
