/*
 * Screen that only supplies its layout to BaseActivity and performs no setup of its own.
 */
package com.evrotix.ruex.ui.home;

import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;

public class SearchResultActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {

    }
}
