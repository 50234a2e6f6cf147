/*
 * Shows a centered update prompt built from an AppVersionBean: version label, optional release
 * notes, an update button and, unless the update is forced, a cancel button. Pressing update first
 * requests MANAGE_EXTERNAL_STORAGE through XXPermissions, then checks the permission to install
 * packages; once that is granted by either route, the popup closes and OnBackOkClick runs, leaving
 * the actual download to the caller. Denial of the install permission opens a dialog leading to
 * system settings.
 */
package com.brivofen.kuka.pup;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.CenterPopupView;
import com.maning.updatelibrary.InstallUtils;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AppVersionBean;

public class UpdatePopupView extends CenterPopupView {
    private TextView tvVersionContext;
    private TextView tvUpSylste;
    private TextView tvVersion;
    private TextView tvCancel;
    Activity mActivity;
    OnBackOkClick onBackOkClick;

    AppVersionBean itemBean;

    public UpdatePopupView(@NonNull Activity activity, AppVersionBean itemBean, OnBackOkClick onBackOkClick) {
        super(activity);
        this.mActivity = activity;
        this.itemBean = itemBean;
        this.onBackOkClick = onBackOkClick;
    }

    public interface OnBackOkClick {
        void onClick();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvVersion = findViewById(R.id.version_text);
        tvVersionContext = findViewById(R.id.version_context);
        tvCancel = findViewById(R.id.iv_cancel);
        tvUpSylste = findViewById(R.id.up_sylste);
        // Value 1 shows cancel and 2 hides it; any other value leaves the visibility set by the
        // layout.
        if (itemBean.getForceUpdate() == 1) {//不强制更新
            tvCancel.setVisibility(VISIBLE);
        } else if (itemBean.getForceUpdate() == 2) {//强制更新
            tvCancel.setVisibility(GONE);
        }
        // Prefixes the raw version string, so 2.3.1 shows as V2.3.1.
        tvVersion.setText("V" + itemBean.getNewVersion());
        // Notes show only when the flag equals 1; every other value hides them.
        if (itemBean.getDisplayDescription() == 1) {
            tvVersionContext.setVisibility(VISIBLE);
            tvVersionContext.setText(itemBean.getUpdateDescription());
        } else {
            tvVersionContext.setVisibility(GONE);
        }
        tvCancel.setOnClickListener(v -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });
        tvUpSylste.setOnClickListener(v -> {
            XXPermissions.with(getContext()).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request((permissions, all) -> {
                // all is true only when every requested permission was granted; otherwise the tap
                // does nothing more.
                if (all) {
                    checkInstallPermission();
                }
            });
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    private void checkInstallPermission() {
        InstallUtils.checkInstallPermission(mActivity, new InstallUtils.InstallPermissionCallBack() {

            @Override
            public void onGranted() {
                // Both granted paths, here and after the settings screen, dismiss before invoking
                // the callback.
                dismiss();
                onBackOkClick.onClick();
            }

            @Override
            public void onDenied() {
                AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", (dialog, which) -> {
                            // Opens the system screen for allowing installs and reports back; on a
                            // second denial only a toast appears and the update popup stays open.
                            InstallUtils.openInstallPermissionSetting(mActivity, new InstallUtils.InstallPermissionCallBack() {

                                @Override
                                public void onGranted() {
                                    dismiss();
                                    onBackOkClick.onClick();
                                }

                                @Override
                                public void onDenied() {
                                    Toast.makeText(mActivity, "不允许安装咋搞？强制更新就退出应用程序吧！", Toast.LENGTH_SHORT).show();
                                }
                            });
                            ViewClickHookAop.trackDialog(dialog, which);
                        })
                        .create();
                alertDialog.show();
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.update_pup_view;
    }
}
