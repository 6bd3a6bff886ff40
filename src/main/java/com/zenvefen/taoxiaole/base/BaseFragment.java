package com.zenvefen.taoxiaole.base;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

/** The pages' base: the inflated view and its ButterKnife binder, released with the view. */
public class BaseFragment extends Fragment {
    protected View mView;
    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
