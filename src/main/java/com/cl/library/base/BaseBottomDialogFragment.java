/*
 * Base for bottom-sheet dialogs: subclasses supply a layout id, initView and init, and this class
 * does the inflation, visibility callbacks and one-time loading. The lifecycle runs onCreateView
 * to inflate into mContentView, then onViewCreated to call initView, then onActivityCreated to
 * call initLoad and init once, guarded by isFristData. show and onDismiss share the show flag, so
 * a show call while the dialog is already shown is ignored.
 */
package com.cl.library.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cl.library.R;
import com.cl.library.utils.LogUtil;
import com.cj.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {
    //当前view是否可见
    protected boolean isVisibleToUser;
    /**
     * Stays true until the first visible hint, so userFristVisible runs at most once per instance.
     */
    protected boolean isFristVisible = true;
    /**
     * Cleared in onActivityCreated; setting it back to true makes the next onActivityCreated run
     * initLoad and init again.
     */
    public boolean isFristData = true;

    protected View mContentView;
    /**
     * Set in show and reset in onDismiss; while true, further show calls return without showing.
     */
    private Boolean show = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, or the full-screen style
        // would not apply.
        setStyle(STYLE_NORMAL,R.style.Dialog_FullScreen);
        LogUtil.i("dfadsfasdfasd","onCreate");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.i("dfadsfasdfasd","onAttach");
    }

    protected abstract int getContentViewLayoutID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 0x000000 has zero alpha, so the window background is fully transparent and only the
        // inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        // The stored view is what findViewById and getContentView search; before this runs
        // mContentView is null.
        mContentView = inflater.inflate(getContentViewLayoutID(), container);
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // On the first visible hint, userFristVisible runs before userVisible; a hidden hint only
        // calls userInvisible.
        if (isVisibleToUser) {
            if (isFristVisible) {
                isFristVisible = false;
                userFristVisible();
            }
            userVisible();
        } else {
            userInvisible();
        }
    }

    protected void userVisible() {
        LogUtil.i("dfadsfasdfasd","userVisible");
    }
    protected void userFristVisible() {

    }
    protected void userInvisible(){

    }
    protected View findViewById(int id) {
        // Valid only after onCreateView; calling it earlier throws because mContentView is still
        // null.
        return mContentView.findViewById(id);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        LogUtil.i("dfadsfasdfasd","onViewCreated");
    }

    protected abstract void initView(@NonNull View view);

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.i("dfadsfasdfasd","onDetach");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LogUtil.i("dfadsfasdfasd","onViewStateRestored");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("dfadsfasdfasd","onDestroy");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i("dfadsfasdfasd","onActivityCreated");
        // The flag keeps initLoad and init from running again when onActivityCreated is called a
        // second time for the same instance.
        if (isFristData){
            isFristData = false;
            initLoad();
            init();
        }
    }

    protected void initLoad(){}
    protected abstract void init();


    @Override
    public void onDestroyView() {
        LogUtil.i("gafasdfasdgasf","onDestroyView");
        // Child views are removed before super tears down the view hierarchy.
        if (getView() instanceof ViewGroup)
            ((ViewGroup)getView()).removeAllViews();
        super.onDestroyView();
    }


    protected View getContentView() {
        return mContentView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        show=false;
    }

    public void showErrorInfo(String mes) {
        ToastUtils.showToast(mes);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Returns at once when the dialog is already marked as shown, so repeated taps do not
        // stack dialogs.
        if (manager == null ||show) {
            return;
        }
        show=true;
        Fragment keyFragment = manager.findFragmentByTag(tag);
        // A leftover fragment with the same tag is removed first, so only one fragment with that
        // tag is added.
        if (null != keyFragment) {
            manager.beginTransaction().remove(keyFragment).commit();
        }
        super.show(manager, tag);
    }
}
