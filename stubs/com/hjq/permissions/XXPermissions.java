// Stand-in for XXPermissions: reports which of the asked permissions the context already holds (no prompt).
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    /** Calls onGranted with the granted ones when at least one is held; all is true when every one is. */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, granted.size() == mPermissions.size());
        }
    }
}
