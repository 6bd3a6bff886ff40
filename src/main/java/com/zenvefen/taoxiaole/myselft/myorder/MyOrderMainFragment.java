/*
 * Hosts two order lists, MyOrderFragment and MyTeamOrderFragment, as pages of a ViewPager under a
 * sliding tab strip, with a search entry and a date picker that act on the page being shown.
 * ButterKnife binds the layout in onCreateView. onViewCreated then builds the pages and afterwards
 * the picker, whose callback calls back into the current page. dateResult carries the last chosen
 * date from one picker opening to the next, and onDestroy releases the picker.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.DateUtils;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.ViewPagerAdapter;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.date.CustomDatePicker;
import com.zenvefen.taoxiaole.base.date.DateFormatUtils;
import com.zenvefen.taoxiaole.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Calendar;

public class MyOrderMainFragment extends BaseFragment implements View.OnClickListener {

    public int order_type = 1;
    private PopupWindow popupWindow;
    private View shopTypeView;
    private View.OnClickListener onClickListener;
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    private CustomDatePicker mDatePicker;
    /**
     * Last picked date as a string, passed to the picker so it reopens on that day; it starts
     * empty and dealData sets it to today.
     */
    private String dateResult = "";
    /**
     * Lower and upper limits of the picker's selectable range, fixed once in initDatePicker.
     */
    private long beginTimestamp;
    private long endTimestamp;
    private int day;
    private int year;
    private int month;
    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;
    @BindView(R.id.myorder_top_tablayout)
    public SlidingTabLayout myorder_top_tablayout;
    @BindView(R.id.myorder_top_viewpager)
    public ViewPager myorder_top_viewpager;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;
    @BindView(R.id.selectDate)
    public CalendarView selectDate;

    /**
     * These are kept alongside fragmentList so the picker callback can call searchFromTime on a
     * page directly.
     */
    private MyOrderFragment myOrderFragment;
    private MyTeamOrderFragment myTeamOrderFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because it creates the two page fragments that the date picker
        // callback later uses.
        initView();
        dealData();
    }

    private void initView() {
        titleBar_back.setOnClickListener(this);
        // Inside the main tab screen the back button is hidden; INVISIBLE rather than GONE keeps
        // its space in the title bar.
        if (getActivity() instanceof MainTabAcitivity) {
            titleBar_back.setVisibility(View.INVISIBLE);
        }
        initViewPager();
    }

    private void dealData() {
        // Seeds the picker's first selection with today's date.
        dateResult = DateFormatUtils.long2Str(System.currentTimeMillis(), DateUtils.DATE_TO_STRING_SHORT_PATTERN);
        initDatePicker();
    }

    private void initDatePicker() {
        beginTimestamp = DateFormatUtils.str2Long("2009-05-01", true);
        endTimestamp = System.currentTimeMillis(); // 当前时间
        mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Stores the pick so the next show() opens on it.
                dateResult = DateFormatUtils.long2Str(timestamp, true);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp) ;
                int time_year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, hence the +1: in the third month the field
                // reads 2 and 3 is sent. The parts are joined unpadded, so day 7 goes out as 7,
                // not 07.
                int time_month = calendar.get(Calendar.MONTH)+1;
                int time_day = calendar.get(Calendar.DAY_OF_MONTH);
                // Page 0 is MyOrderFragment, and any other index goes to MyTeamOrderFragment,
                // matching the order of fragmentList.
                if (myorder_top_viewpager.getCurrentItem() == 0){
                    myOrderFragment.searchFromTime(time_year+"-"+time_month+"-"+time_day);
                }else {
                    myTeamOrderFragment.searchFromTime(time_year+"-"+time_month+"-"+time_day);
                }
            }
        }, beginTimestamp, endTimestamp);

        mDatePicker.setCancelable(false);

        mDatePicker.setCanShowDay(true);

        mDatePicker.setScrollLoop(false);

        mDatePicker.setCanShowAnim(false);
    }

    private void initViewPager() {
        // Fresh lists on each call keep pages and titles the same length and order: index 0 holds
        // the user's own orders and index 1 the team orders.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        fragmentList.add(myOrderFragment =  new MyOrderFragment());
        fragmentList.add(myTeamOrderFragment =  new MyTeamOrderFragment());
        list_Title.add("我的订单");
        list_Title.add("团队订单");

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(
                getActivity().getSupportFragmentManager(),
                getContext(),
                fragmentList,
                list_Title
        );
        myorder_top_viewpager.setOffscreenPageLimit(0);
        myorder_top_viewpager.setAdapter(viewPagerAdapter);
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
    }

    @OnClick(R.id.sousou_layout)
    public void onSeachOrderClick() {
        // Carries on only when ClickUtils.isFastClick returns true; otherwise the tap is ignored.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        int currentItem = myorder_top_viewpager.getCurrentItem();
        Intent it = new Intent(getContext(), SeachOrderActivity.class);
        // The search screen gets type 2 for the team page (index 1) and type 1 for any other page.
        if (currentItem == 1){
            it.putExtra("type", 2);
        }else {
            it.putExtra("type", 1);
        }
        startActivity(it);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.titleBar_back:
                // Back finishes the whole host activity rather than popping this fragment.
                getActivity().finish();
                break;
        }
    }

    @OnClick(R.id.timeSearch_layout)
    public void selectDate(){
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Opens the picker preset to dateResult; the choice arrives in the callback built in
        // initDatePicker.
        mDatePicker.show(dateResult);
    }

    @Override
    public void onDestroy() {
        // mDatePicker is null if onViewCreated never ran, so this check covers a fragment
        // destroyed before its view was set up.
        if (mDatePicker != null) {
            mDatePicker.onDestroy();
        }
        super.onDestroy();
    }

}
