/*
 * Edits the nickname with plain views outside the binding base classes. The field starts with the
 * userName extra. Save posts the trimmed name and the userId extra to app/user/update. On success
 * it caches the returned profile under SpUtil "userInfo" and returns the name to the caller; on
 * failure it toasts the message and stays open.
 */
package com.brivofen.kuka.function.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.ActivityCollector;
import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 修改昵称：传入 userName、userId，保存成功后以结果码 1002 带回 newName
 */
public class UpdateNameActivity extends AppCompatActivity {
    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with ActivityCollector here and removed in onDestroy; the two calls must stay
        // paired.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_update_name);
        etName = findViewById(R.id.et_name);
        // A missing extra gives null, which TextView shows as empty text.
        etName.setText(getIntent().getStringExtra("userName"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> updateName());
    }

    private void updateName() {
        String newName = etName.getText().toString().trim();
        // Blank input, including input of only spaces because the text was trimmed, is refused
        // here and never posted.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort("昵称不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("nickName", newName);
        // The id is read from the intent at save time; a missing extra puts null into the map.
        map.put("id", getIntent().getStringExtra("userId"));
        ApiClient.post("app/user/update", map, DPageBase.class, new ApiClient.CallBack<DPageBase<?>>() {
            @Override
            public void success(DPageBase<?> data) {
                SpUtil.saveObject("userInfo", data);
                Intent intent = new Intent();
                intent.putExtra("newName", newName);
                // Callers must check for 1002, not RESULT_OK, to read newName.
                setResult(1002, intent);
                finish();
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
