/*
 * Shows a user's profile, read from a serialized DPageBase under the intent's "bundle" extra, and
 * lets the user change nickname, sex and age. initData fills each field and uses #999999 text for
 * unset values and #2E8FFF text for set ones. initViewObservable subscribes to view-model events.
 * The name event opens UpdateNameActivity for a result, and onActivityResult applies the returned
 * name. The sex and age events open pickers whose choice goes to viewModel.updateInfo, and the
 * success events then update the labels. The nickName and id fields are shared between initData,
 * the result callback and the observers.
 */
package com.brivofen.kuka.function.user.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.databinding.ActivityUserInfoBinding;
import com.brivofen.kuka.function.user.model.PersonInfoViewModel;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.OptionsPickerViewUtil;

public class PersonInfoActivity extends AppBaseActivity<ActivityUserInfoBinding, PersonInfoViewModel> {

    /**
     * Used as the log tag when a changed name comes back.
     */
    public final String TAG = PersonInfoActivity.class.getSimpleName();
    private OptionsPickerViewUtil optionsPickerViewUtil;
    /**
     * Set in initData. nickName is also overwritten when a rename succeeds, so the next rename
     * screen opens with the current name.
     */
    private String nickName, id;
    @Override
    public PersonInfoViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(PersonInfoViewModel.class);
    }

    @Override
    public void initData() {
        optionsPickerViewUtil = new OptionsPickerViewUtil(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Expects a "bundle" extra that holds a "userInfo" entry of type DPageBase.
        DPageBase dPageBase = (DPageBase) bundle.getSerializable("userInfo");
        int age = dPageBase.getAge();
        nickName = dPageBase.getNickName();
        id = dPageBase.getId();
        int gender = dPageBase.getGender();
        String company = dPageBase.getCompany();
        String dept = dPageBase.getDept();
        String position = dPageBase.getPosition();
        if (nickName == null){
            binding.tvName.setText("暂未设置");
            binding.tvName.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.tvName.setText(nickName);
            binding.tvName.setTextColor(Color.parseColor("#2E8FFF"));
        }

        // An age of 0 counts as unset and shows the placeholder in the grey colour.
        if (age == 0){
            binding.tvAge.setText("暂未设置");
            binding.tvAge.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.tvAge.setText(age+"");
            binding.tvAge.setTextColor(Color.parseColor("#2E8FFF"));
        }

        // Codes 1, 2 and 3 map to their labels and 0 maps to the unknown label. Any other value
        // leaves tvSex as it was.
        if (gender == 0){
            binding.tvSex.setText("未知");
            binding.tvSex.setTextColor(Color.parseColor("#999999"));
        } else if (gender == 1) {
            binding.tvSex.setText("男");
            binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
        } else if (gender == 2) {
            binding.tvSex.setText("女");
            binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
        } else if (gender == 3) {
            binding.tvSex.setText("保密");
            binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
        }

        if (company == null){
            binding.tvCompany.setText("暂无");
            binding.tvCompany.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.tvCompany.setText(company);
            binding.tvCompany.setTextColor(Color.parseColor("#2E8FFF"));
        }

        if (dept == null){
            binding.tvBumen.setText("暂无");
            binding.tvBumen.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.tvBumen.setText(dept);
            binding.tvBumen.setTextColor(Color.parseColor("#2E8FFF"));
        }

        if (position == null){
            binding.tvZhiwei.setText("暂无");
            binding.tvZhiwei.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.tvZhiwei.setText(position);
            binding.tvZhiwei.setTextColor(Color.parseColor("#2E8FFF"));
        }




    }

    /**
     * 当startActivityForResult跳转的界面返回来的时候，会回调该方法
     *
     * @param requestCode：请求码
     * @param resultCode：结果码
     * @param data：携带的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when request 1001, which the name observer uses, comes back with result
        // 1002. Any other pair leaves the screen unchanged.
        if (requestCode == 1001 && resultCode == 1002) {
            String newName = data.getStringExtra("newName");
            LogUtil.e(TAG, "修改返回成功的名字为：" + newName);
            // Stores the new name so that a later rename passes it as "userName".
            nickName = newName;
            binding.tvName.setText(newName);
            binding.tvName.setTextColor(Color.parseColor("#2E8FFF"));
            // Sends the new name under "name" with this action, so any receiver registered for it
            // can update its own display.
            Intent nameIntent = new Intent("android.intent.action.MINE");
            nameIntent.putExtra("name", newName);
            sendBroadcast(nameIntent);
        }
    }

    @Override
    public void initViewObservable() {
        //跳转修改昵称界面
        viewModel.updateNameEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Passes the current nickname and user id to the rename screen. Request 1001 ties
                // its answer back to onActivityResult.
                Intent intent = new Intent(PersonInfoActivity.this, UpdateNameActivity.class);
                intent.putExtra("userName", nickName);
                intent.putExtra("userId", id);
                startActivityForResult(intent, 1001);
            }
        });

        //性别修改弹框
        viewModel.updateSexEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                optionsPickerViewUtil.openSexSelect(new OptionsPickerViewUtil.SelectSexCallBack() {
                    @Override
                    public void selectSex(String sexText) {
                        LogUtil.e("性别选择器", "sexText:" + sexText);
                        // The picked text is trimmed and matched to codes 1, 2 and 3. Any other
                        // text sends 0. The second updateInfo argument is 0 here, the slot the age
                        // picker fills.
                        if (sexText.trim().equals("男")) {
                            viewModel.updateInfo(1, 0, id);
                        } else if (sexText.trim().equals("女")) {
                            viewModel.updateInfo(2, 0, id);
                        } else if (sexText.trim().equals("保密")) {
                            viewModel.updateInfo(3, 0, id);
                        } else {
                            viewModel.updateInfo(0, 0, id);
                        }
                    }
                });
            }
        });

        //性别修改结果
        viewModel.updateSexSuccessEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Uses the same mapping as initData, except that any value other than 1, 2 or 3
                // shows the unknown label in grey.
                if (integer == 1){
                    binding.tvSex.setText("男");
                    binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
                } else if (integer == 2) {
                    binding.tvSex.setText("女");
                    binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
                } else if (integer == 3) {
                    binding.tvSex.setText("保密");
                    binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
                } else {
                    binding.tvSex.setText("未知");
                    binding.tvSex.setTextColor(Color.parseColor("#999999"));
                }

            }
        });

        //年龄弹框
        viewModel.updateAgeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                optionsPickerViewUtil.openAgeSelect(new OptionsPickerViewUtil.SelectAgeCallBack() {
                    @Override
                    public void selectAge(String ageText, int ageParam) {
                        LogUtil.e("年龄选择器", "ageText:" + ageText + "ageParam:" + ageParam);
                        // Only ageParam is sent. The first argument is 0, the slot the sex picker
                        // fills, and ageText is only logged.
                        viewModel.updateInfo(0, ageParam, id);
                    }
                });
            }
        });

        //年龄修改结果
        viewModel.updateAgeSuccessEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Shows the confirmed age in the set-value colour. An age of 0 here would still
                // show as a number, not as the placeholder.
                binding.tvAge.setText(""+integer);
                binding.tvAge.setTextColor(Color.parseColor("#2E8FFF"));
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    //布局中绑定变量的BR id
    @Override
    public int initVariableId() {
        // The layout's binding variable that receives the view model.
        return BR.viewModel;
    }
}
