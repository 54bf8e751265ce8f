/*
 * Shows the "mine" tab, which switches between a logged-in card and a logged-out card each time
 * the fragment resumes. When the user is logged in, it also fetches their nickname and avatar
 * through a Retrofit call. The binding is inflated in onCreateView, and click listeners are
 * attached once the activity exists. onClick handles the settings and login buttons directly, but
 * the gift list is gated behind checkLogin, which sends logged-out users into LoginUtils.goLogin.
 * Login state is read from the AppContext singleton, so coming back from the login flow fires
 * onResume and refreshes the card.
 */
package com.cydenex.wanwujie.cport.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.FragmentTabMineBinding;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoUserInfoRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoUserInfoResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IUserInfoDataProvider;
import com.cydenex.wanwujie.cport.ui.activity.SettingActivity;
import com.cydenex.wanwujie.cport.ui.activity.gift.MineGiftListActivity;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabMineFragment extends Fragment implements View.OnClickListener {

    /**
     * Passes an empty arguments bundle, so nothing is handed to the fragment at creation.
     */
    public static TabMineFragment newInstance() {
        Bundle args = new Bundle();
        TabMineFragment fragment = new TabMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned in onCreateView and read by every other method, including the asynchronous profile
     * callback, so those methods rely on the view having been created first.
     */
    FragmentTabMineBinding binding;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_mine, container, false);
        return binding.getRoot();
    }

    /**
     * Runs after onCreateView, so the binding is already set when listeners are attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Evaluated on every resume rather than once. After returning from login or settings, the card
     * therefore matches the current login state and the profile is requested again.
     */
    @Override
    public void onResume() {
        super.onResume();
        changeLoginStatus();
    }

    /**
     * The logged-out wrapper and its inner button both get this listener, and onClick treats them
     * the same way.
     */
    protected void initView() {
        binding.vbtnLoginWrap.setOnClickListener(this);
        binding.vbtnUnloginWrap.setOnClickListener(this);
        binding.vbtnUnlogin.setOnClickListener(this);
        binding.vmenuGift.setOnClickListener(this);
        binding.vmenuSetting.setOnClickListener(this);
    }

    /**
     * Left empty: profile loading happens in changeLoginStatus from onResume instead.
     */
    protected void initData() {
    }

    /**
     * Returns true when logged in. Otherwise it starts the login flow as a side effect and returns
     * false, so callers only need to stop.
     */
    boolean checkLogin(){
        if(!AppContext.getInstance().isLogin()){
            LoginUtils.goLogin(getActivity());
            return false;
        }
        return true;
    }

    /**
     * Only the visible card changes synchronously; the logged-in card's name and avatar fill in
     * later, when the request completes.
     */
    void changeLoginStatus(){
        if(!AppContext.getInstance().isLogin()){
            this.binding.vcardLogin.setVisibility(View.GONE);
            this.binding.vcardUnlogin.setVisibility(View.VISIBLE);
        }else{
            this.binding.vcardLogin.setVisibility(View.VISIBLE);
            this.binding.vcardUnlogin.setVisibility(View.GONE);

            // Sent with no fields set, so the request carries no parameters of its own.
            DtoUserInfoRequest request = new DtoUserInfoRequest();
            DtoProviderFactory.getInstance().create(IUserInfoDataProvider.class).requestUserInfo(request).enqueue(new Callback<DtoBean<DtoUserInfoResponse>>() {
                @Override
                public void onResponse(Call<DtoBean<DtoUserInfoResponse>> call, Response<DtoBean<DtoUserInfoResponse>> response) {
                    // Success requires both a parsed body and the envelope's isSuccess flag. An
                    // HTTP response whose envelope reports failure takes the else branch and shows
                    // the placeholder.
                    if(response.body() != null && response.body().isSuccess()){
                        DtoUserInfoResponse userInfo = response.body().getData();
                        binding.vbtnLogin.setText(userInfo.nickName);
                        // CircleCrop makes the avatar round. error() falls back to the default
                        // icon when the avatar fails to load.
                        Glide.with(binding.viconUser.getContext())
                                .asBitmap()
                                .load(userInfo.avatar)
                                .transform(new CircleCrop())
                                .error(R.mipmap.icon_user_tabmine)
                                .into(binding.viconUser);
                    }else{
                        // Same reset as onFailure, so stale profile data from an earlier login is
                        // never left on screen.
                        binding.vbtnLogin.setText("");
                        binding.viconUser.setImageResource(R.mipmap.icon_user_tabmine);
                    }
                }
                @Override
                public void onFailure(Call<DtoBean<DtoUserInfoResponse>> call, Throwable t) {
                    binding.vbtnLogin.setText("");
                    binding.viconUser.setImageResource(R.mipmap.icon_user_tabmine);
                }
            });
        }
    }

    /**
     * Settings and both logged-out buttons are checked before checkLogin, so they work while
     * logged out. A tap on vbtnLoginWrap passes checkLogin, matches no later branch, and has no
     * effect.
     */
    @Override
    public void onClick(View v) {
        if(v == binding.vmenuSetting){
            SettingActivity.start(getActivity());
            return;
        }
        if(v == binding.vbtnUnloginWrap){
            LoginUtils.goLogin(getActivity());
            return;
        }
        if(v == binding.vbtnUnlogin){
            LoginUtils.goLogin(getActivity());
            return;
        }
        // Everything below requires login; a logged-out tap opens the login flow instead.
        if(!checkLogin()){
            return;
        }
        if(v == binding.vmenuGift){
            getActivity().startActivity(new Intent(getActivity(), MineGiftListActivity.class));
        }
    }
}
