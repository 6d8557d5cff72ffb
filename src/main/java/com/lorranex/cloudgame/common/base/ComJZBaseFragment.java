/*
 * Base fragment that inflates and caches its layout once, hands the view to initBaseView, filters
 * repeated clicks and runs lazyInit on the first visible resume. The host is captured in onAttach
 * and later used to clear Glide's memory cache whenever the fragment pauses.
 */
package com.lorranex.cloudgame.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

/**
 * Fragment基类
 */

public abstract class ComJZBaseFragment extends ComBaseFragment implements View.OnClickListener{

    public final String TAG = this.getClass().getSimpleName();
    private View mView;
    protected View rootView;

    protected long lastClickTime;
    private int lastViewId;

    private Boolean isLoaded =false;

    protected ComJZBaseActivity mActivity;

    public abstract void initBaseView(View view);
    protected abstract int getBaseLayoutId();
    protected abstract void onSingleClick(View v);


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ComJZBaseActivity, otherwise this cast throws ClassCastException.
        mActivity = (ComJZBaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initDataParams(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the fragment's view is recreated. When it is reused, it
        // is detached from its old parent, because a view that still has a parent cannot be added
        // to a new container.
        if (rootView == null ) {
            int baseLayoutId = getBaseLayoutId();
            if (rootView == null && baseLayoutId > 0) {
                rootView = inflater.inflate(baseLayoutId, container, false);
            }

            if (rootView == null) {
                // Used when getBaseLayoutId returns zero or less.
                rootView = super.onCreateView(inflater, container, savedInstanceState);
            }
        } else {
            if (rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * 初始化Data
     */
    protected void initDataParams(Bundle bundle) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs each time a view is created, including for a reused rootView, so initBaseView must
        // tolerate repeated calls on the same view.
        initBaseView(view);
    }

    @Override
    public void onClick(View v) {
        long cur = System.currentTimeMillis();
        boolean isSingle = true;
        // Same 300 ms per-view filter as the activity: a repeat on the same view within 300 ms of
        // the last click is dropped.
        if (this.lastViewId == v.getId()) {
            if (cur - this.lastClickTime > 300L) {
                isSingle = true;
            } else {
                isSingle = false;
            }
        }

        if(isSingle) {
            this.onSingleClick(v);
        }

        this.lastViewId = v.getId();
        this.lastClickTime = cur;
    }

    /**
     * 延迟加载方法，在首次可见的onResume()时调用一次
     */
    public void lazyInit() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // isLoaded is never reset, so lazyInit runs at most once per fragment instance, on the
        // first resume while the fragment is not hidden.
        if(!isLoaded && !isHidden()){
            lazyInit();
            isLoaded= true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            Glide.get(mActivity).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 返回持有Fragment的HoldingActivity
     */
    protected ComJZBaseActivity getHoldingActivity() {
        return mActivity;
    }

    public Boolean getLoaded() {
        return isLoaded;
    }
}
