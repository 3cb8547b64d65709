/*
 * Logs a user in with two chained requests: a login call with user name and password, then a
 * user-info call that uses the returned token. The token is saved after the first step, and the
 * user ID and nickname after the second. The screen closes only when the second request returns
 * code "200". A separate tap opens RegisterActivity in registration mode.
 */
package com.eltero.joker.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltero.MainApplication;
import com.eltero.R;
import com.eltero.joker.conn.GetUserInfo;
import com.eltero.joker.conn.GetUserLogin;
import com.eltero.joker.urils.MajorActivity;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class loginActivity extends MajorActivity {
        @BindView(R.id.userName)
    EditText userName;
        @BindView(R.id.passWord)
    EditText passWord;
        @BindView(R.id.topbar)
        QMUITopBar topbar;
        @BindView(R.id.LL_title)
        LinearLayout mLL_title;

     /**
      * The message must be "OK" before the code is looked at. Code "200" moves on to the info
      * request, "1000" shows a wrong-credentials toast, and any other code shows nothing.
      */
     private GetUserLogin mGetUserLogin = new GetUserLogin(new MyCallback<GetUserLogin.Info>() {
                @Override
                public void onSuccess(GetUserLogin.Info data) {
                    if(data.msg.equals("OK")){
                        if(data.code.equals("200")){
                            // The token is stored before user info is fetched, so it stays saved
                            // even when the info request then fails.
                            MainApplication.mSharedPreferences.saveToken(data.token);
                            // The new token is handed to the info request, which continues the
                            // login from this callback.
                            mGetUserInfo.token=data.token;
                            mGetUserInfo.execute();
                        }else if(data.code.equals("1000")){
                            Toast.makeText(loginActivity.this,"账号或密码有误",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(loginActivity.this,"数据有误",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(String err) {
                    Toast.makeText(loginActivity.this,"登陆失败",Toast.LENGTH_SHORT).show();
                }
            });
            private GetUserInfo mGetUserInfo = new GetUserInfo(new MyCallback<GetUserInfo.Info>() {
                @Override
                public void onSuccess(GetUserInfo.Info data) {
                    // Any code other than "200" leaves the screen open with no message.
                    if(data.code.equals("200")){
                        MainApplication.mSharedPreferences.saveUserID(data.userID);
                        MainApplication.mSharedPreferences.saveUserName(data.nickname);
                        Toast.makeText(loginActivity.this,"登陆成功",Toast.LENGTH_SHORT).show();
                        loginActivity.this.finish();
                    }
                }

                @Override
                public void onFail(String err) {
                    Toast.makeText(loginActivity.this,"登陆失败",Toast.LENGTH_SHORT).show();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    public void initView(){
        ButterKnife.bind(this);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.white));
        topbar.setTitle("登陆");
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.zcTV, R.id.tjTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zcTV: {
                Intent mIntent = new Intent(this, RegisterActivity.class);
                // Type "1" opens RegisterActivity in registration mode.
                mIntent.putExtra("type","1");
                startActivity(mIntent);
                break;
            }
            case R.id.tjTV:
                // Both fields are copied into the request before the checks, and an empty user
                // name is reported before an empty password.
                mGetUserLogin.userName=userName.getText().toString();
                mGetUserLogin.password=passWord.getText().toString();
                if(mGetUserLogin.userName.equals("")){
                    Toast.makeText(this,"账号不可为空",Toast.LENGTH_SHORT).show();
                }else if(mGetUserLogin.password.equals("")){
                    Toast.makeText(this,"密码不可为空",Toast.LENGTH_SHORT).show();
                }else{
                    mGetUserLogin.execute();
                }
                break;
        }
    }
}
