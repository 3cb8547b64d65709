/*
 * Serves two tasks chosen by the "type" intent extra. With "1" it creates an account from a user
 * name and password. With "2" it changes the password and hides the user name row. On submit the
 * fields are checked in order and the first failing check shows its message; only when all checks
 * pass is the matching request filled in and executed. Each request's callback shows a toast, and
 * it closes the screen only on code "200".
 */
package com.eltero.joker.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltero.R;
import com.eltero.joker.conn.SetUserADD;
import com.eltero.joker.conn.SetUserPasswordUpadate;
import com.eltero.joker.urils.MajorActivity;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RegisterActivity extends MajorActivity {
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.passWord)
    EditText passWord;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.passWord2)
    EditText passWord2;
    @BindView(R.id.LL_title)
    LinearLayout LLTitle;//标题栏
    @BindView(R.id.userNameInfo)
    TableRow userNameInfo;
    /**
     * Set from the extra in initView. A value other than 1 or 2 still shows the change-password
     * title, but submit then sends nothing.
     */
    int typeNum = 0;//1:注册，2 .修改密码
    private SetUserADD mSetUserADD = new SetUserADD(new MyCallback<SetUserADD.Info>() {
        @Override
        public void onSuccess(SetUserADD.Info data) {
            // Only code "200" counts as success. Any other code leaves the screen open with no
            // message; onFail leaves it open with a failure toast.
            if (data.code.equals("200")) {
                Toast.makeText(RegisterActivity.this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                RegisterActivity.this.finish();
            }
        }

        @Override
        public void onFail(String err) {
            Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
        }
    });
    /**
     * As with registration, only code "200" closes the screen; other codes leave it open silently.
     */
    private SetUserPasswordUpadate mSetUserPasswordUpadate = new SetUserPasswordUpadate(new MyCallback<SetUserPasswordUpadate.Info>() {
        @Override
        public void onSuccess(SetUserPasswordUpadate.Info data) {
            if (data.code.equals("200")) {
                Toast.makeText(RegisterActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                RegisterActivity.this.finish();
            }
        }

        @Override
        public void onFail(String err) {
            Toast.makeText(RegisterActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        LLTitle.setBackgroundColor(getResources().getColor(R.color.color1));
        // The extra must be present and numeric: Integer.valueOf throws NumberFormatException for
        // null or for text such as "abc".
        typeNum = Integer.valueOf(getIntent().getStringExtra("type"));
        String title = typeNum == 1 ? "注册" : "修改密码";
        ButterKnife.bind(this);
        topbar.setTitle(title);
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivity.this.finish();
            }
        });
        // The user name row shows only when registering, which matches the submit check that
        // requires a user name only for type 1.
        userNameInfo.setVisibility(typeNum == 1 ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.tjTV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tjTV:
                // Checks stop at the first failure. With type 2, an empty user name and passwords
                // "a" and "b", the name check is skipped and the mismatch message is shown.
                if (typeNum == 1 && userName.getText().toString().equals("")) {
                    Toast.makeText(this, "账号不可为空", Toast.LENGTH_SHORT).show();
                } else if (passWord.getText().toString().equals("")) {
                    Toast.makeText(this, "密码不可为空", Toast.LENGTH_SHORT).show();
                } else if (passWord2.getText().toString().equals("")) {
                    Toast.makeText(this, "确认密码不可为空", Toast.LENGTH_SHORT).show();
                } else if (!passWord.getText().toString().equals(passWord2.getText().toString())) {
                    Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                } else {
                    if (typeNum == 1) {
                        mSetUserADD.userName = userName.getText().toString();
                        mSetUserADD.password = passWord.getText().toString();
                        // The phone field is always sent as the fixed text "123".
                        mSetUserADD.phone = "123";
                        mSetUserADD.execute();
                    } else if (typeNum == 2) {
                        // Only the password is set on this request before it executes.
                        mSetUserPasswordUpadate.password = passWord.getText().toString();
                        mSetUserPasswordUpadate.execute();
                    }
                }
                break;
        }
    }

}
