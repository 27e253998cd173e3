/*
 * Gives child fragments a lazy first load. onCreateView gets the root view from getLayoutId and
 * then calls initView. lazyLoad calls loadData only when the view exists and the fragment is
 * marked visible. Visibility comes from setUserVisibleHint, onActivityCreated or onHiddenChanged,
 * and isLoadCompleted stops a second load. onAttach stores the host activity in context, which
 * subclasses need for inflating.
 */
package com.evrotix.ruex.ui.fragment.childfragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.components.ImmersionFragment;

public abstract class BaseFragment extends ImmersionFragment {


    /**
     * Set by the user-visible hint and by onHiddenChanged; lazyLoad does nothing while it is
     * false.
     */
    public boolean isUIVisible;
    private boolean isViewCreated;
    private View rootView;
    /**
     * Set true right after loadData runs, and nothing in this class resets it, so lazyLoad loads
     * each instance at most once.
     */
    protected boolean isLoadCompleted;
    protected String TAG = getClass().getSimpleName();
    protected Activity context;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once loading has completed, even a visible hint takes the else branch and clears
        // isUIVisible.
        if (isVisibleToUser && !isLoadCompleted) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This handles a hint of true that arrived before the view existed, or a hint that was
        // never set and keeps its default of true.
        if (getUserVisibleHint() && !isLoadCompleted) {
            isUIVisible = true;
            lazyLoad();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutId returns an inflated View, not a resource id, so subclasses can bind their
        // fields there before initView uses them.
        rootView = getLayoutId();
        // A hint that arrives before this point makes lazyLoad return early; onActivityCreated
        // runs later and retries with this flag set.
        isViewCreated = true;
        initView();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only updates the flag; showing a hidden fragment does not start a load by itself.
        isUIVisible = !hidden;
    }

    protected void lazyLoad() {
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        loadData();
        isLoadCompleted = true;
    }

    protected abstract View getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    /**
     * Pops one entry and returns true when this fragment's manager has a back stack, so the caller
     * can stop its own back handling; with an empty stack it returns false.
     */
    public boolean onBackPressed() {

        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }


}
