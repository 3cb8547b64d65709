/*
 * Shows account options that depend on whether the stored token is empty. With a token it shows
 * the saved user name and the log-out and change-password rows; without one it shows a login
 * prompt and hides both rows. Views are bound in initView, which onResume calls, so the bound
 * fields stay null until the fragment first resumes. One click handler opens the login or password
 * screens, shows version toasts, or deletes the token and redraws.
 */
package com.eltero.joker.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltero.MainApplication;
import com.eltero.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class MyFragment extends Fragment {
    @BindView(R.id.DLtv)
    public TextView DLtv;
    @BindView(R.id.loginText)
    public TextView loginText;
    @BindView(R.id.MyLogin)
    public RelativeLayout MyLogin;
    @BindView(R.id.MyCloes)
    public TextView MyCloes;
    @BindView(R.id.myUpdatePaw)
    public RelativeLayout myUpdatePaw;
    /**
     * Root view from onCreateView; initView binds against it, so it must be set before onResume
     * runs.
     */
    public View view;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initView on each resume picks up a token that loginActivity saved before it
        // finished.
        initView();
    }

    public void initView() {
        unbinder = ButterKnife.bind(this, view);
        // An empty token string means logged out; any other value counts as logged in.
        if (!MainApplication.mSharedPreferences.readToken().equals("")) {
            DLtv.setText(MainApplication.mSharedPreferences.readUserName());
            loginText.setText("");
            MyCloes.setVisibility(View.VISIBLE);
            myUpdatePaw.setVisibility(View.VISIBLE);
        } else {
            DLtv.setText("登陆");
            loginText.setText("登陆后可修改密码");
            MyCloes.setVisibility(View.GONE);
            myUpdatePaw.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.MyLogin, R.id.myUpdate, R.id.myAbout, R.id.MyCloes, R.id.myUpdatePaw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.MyLogin:
                // Opens login only when no token is stored, so a tap while logged in does nothing.
                if (MainApplication.mSharedPreferences.readToken().equals(""))
                    startActivity(new Intent(getActivity(), loginActivity.class));
                break;
            case R.id.myUpdate:
                Toast.makeText(getActivity(), "已经为最新版本", Toast.LENGTH_SHORT).show();
                break;
            case R.id.myAbout:
                Toast.makeText(getActivity(), "当前版本为1.0.0", Toast.LENGTH_SHORT).show();
                break;
            case R.id.MyCloes:
                // Deleting the token and re-running initView switches the screen to its logged-out
                // state at once.
                MainApplication.mSharedPreferences.delToken();
                initView();
                break;
            case R.id.myUpdatePaw: {
                Intent mIntent = new Intent(getActivity(), RegisterActivity.class);
                // Type "2" opens RegisterActivity in change-password mode.
                mIntent.putExtra("type", "2");
                startActivity(mIntent); //重置密码
                break;
            }
        }
    }
}
