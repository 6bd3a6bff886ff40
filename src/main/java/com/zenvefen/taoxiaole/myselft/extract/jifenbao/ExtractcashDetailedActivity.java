/*
 * Shows the account details screen as two swipeable YueDetailedFragment pages, built with
 * arguments 1 and 2, under a SlidingTabLayout. onCreate sets the layout, binds views through
 * ButterKnife and stores the result in the inherited unbinder field, then calls initView. initView
 * sets the title and builds the pager. The pager's adapter pairs fragmentList with list_Title by
 * index.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.ViewPagerAdapter;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 提现明细
 */


public class ExtractcashDetailedActivity extends BaseActivity   {

    @BindView(R.id.extract_detailed_tablayout)
    public SlidingTabLayout extract_detailed_tablayout;
    @BindView(R.id.extract_detailed_viewpager)
    public ViewPager extract_detailed_viewpager;
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailedactivity_layout);
        // Binding must come before initView, because initViewPager dereferences the bound pager
        // and tab layout fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("账户明细");

        initViewPager();

    }



    private void initViewPager() {
        // Both lists are allocated again here, which replaces the field initializers, so pages are
        // not duplicated if this method runs more than once.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        fragmentList.add(new YueDetailedFragment(1));//余额明细
        fragmentList.add(new YueDetailedFragment(2));//提现明细

        // Titles match fragments by position, so both lists need the same length and order.
        list_Title.add("余额明细");
        list_Title.add("提现记录");

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        extract_detailed_viewpager.setAdapter(viewPagerAdapter);
        // Runs after setAdapter so the pager already has its pages when it is attached to the tab
        // layout.
        extract_detailed_tablayout.setViewPager(extract_detailed_viewpager);

    }




    @Override
    public void onClick(View v) {
    }

}
