// Stand-in for XXPermissions' OnPermissionCallback: told which permissions are granted and whether all are.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);
}
