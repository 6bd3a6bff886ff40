/*
 * Shows the user's income records for one month, grouped by date, and lets the user pick another
 * month from a calendar panel. onCreate builds the handler, the list and the empty-state view,
 * then requests the current month. The service callback posts the result to the handler as message
 * 0 (data present) or 1 (nothing to show), and the handler flattens the grouped map into the list
 * the adapter reads. The year and month fields carry the selection between the calendar listener,
 * initData and confirm. The list object is shared with the adapter, so it is cleared and refilled
 * in place rather than replaced.
 */
package com.zenvefen.taoxiaole.myselft.profit;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.ProfitRecordAdapter;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.RecyclerViewNoBugLinearLayoutManager;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProfitRecordActivity extends BaseActivity {

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.profit_record_listview)
    public RecyclerView profit_record_listview;

    @BindView(R.id.selectDate)
    public CalendarView selectDate;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    private ProfitRecordAdapter adapter;

    /**
     * Rows handed to the adapter by reference. Header rows have type "0", value (the date key) and
     * rebate (that date's summed rebate); record rows are the server maps with type "1" added.
     */
    private ArrayList<HashMap<String,String>> list=new ArrayList<>();

    /**
     * Year and month (1-12) for the next request. initData and the calendar listener set them, and
     * confirm reads them.
     */
    private int year =0;
    private int month = 0;

    /**
     * Created in onCreate on the main thread, so messages posted from the service callback are
     * handled on that thread.
     */
    private Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitrecordactivity_layout);
        unbinder = ButterKnife.bind(this);
        // Must exist before initData runs, because the service callback posts its result to it.
        try {
            initHandler();
        }catch (Exception e){

        }
        selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int day) {
                // CalendarView months are zero-based, so picking March gives 2 and stores 3; the
                // day is ignored because the request covers a whole month.
                ProfitRecordActivity.this.year =  year;
                ProfitRecordActivity.this.month =  (month + 1) ;
            }
        });
        // initView creates the adapter, which the handler needs before any data arrives; the
        // error-view text and the first request follow.
        initView();
        initErrorView();
        // Date.getYear returns the year minus 1900 and getMonth counts from 0, so adding 1900 and
        // 1 gives the calendar year and a 1-12 month.
        initData(new Date().getYear() + 1900, new Date().getMonth() + 1);

    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        // The layout's default empty text stays unless the app-wide NODATA_TEXT is non-empty and
        // is not the literal string "null".
        if(!TextUtils.isEmpty(AppApplication.NODATA_TEXT)&&!"null".equals(AppApplication.NODATA_TEXT)){
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }
    private void initView() {
        setTitleName("明细");
        right_text.setText("日期刷选");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }

    private void initHandler(){
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 carries the grouped map from initData; message 1 means the response
                // was empty or could not be read.
                switch (msg.what){
                    case 0:
                        try {
                            // The cast is unchecked; a wrong type, or any exception while building
                            // rows, falls through to the empty-state view instead of crashing.
                            HashMap<String, ArrayList<HashMap<String, String>>> recordsByDate = (HashMap<String, ArrayList<HashMap<String, String>>>) msg.obj;
                            initDataVeiwNew(recordsByDate);
                        }catch (Exception e){
                            nomessage_layout.setVisibility(View.VISIBLE);
                            profit_record_listview.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        nomessage_layout.setVisibility(View.VISIBLE);
                        profit_record_listview.setVisibility(View.GONE);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well, and a plain
                // Handler does nothing there.
                return false;
            }
        });
    }

    /**
     * Rebuilds list from the map, adding one header row per date key followed by that date's
     * records. For example, a key whose records have rebates "1.5" and "2" yields a header with
     * rebate "3.5", then the two records. Groups appear in the map's iteration order, and the
     * record maps are changed in place when type is added.
     */
    private void initDataVeiwNew(HashMap<String, ArrayList<HashMap<String, String>>> response) {
        list.clear();
        for (Map.Entry<String, ArrayList<HashMap<String, String>>> stringArrayListEntry : response.entrySet()) {
            HashMap<String, String> headerRow=new HashMap<>();
            headerRow.put("type","0");
            headerRow.put("value",stringArrayListEntry.getKey());
            ArrayList<HashMap<String, String>> dayRecords = stringArrayListEntry.getValue();
            // The total is computed before the header is appended, so the header already carries
            // it when it is inserted.
            double sumRebate=0;
            for (int f = 0; f < dayRecords.size(); f++) {
                HashMap<String, String> record = dayRecords.get(f);
                record.put("type","1");
                double rebate=0;
                try {
                    // A missing rebate becomes the string "null" and, like any other unparseable
                    // value, counts as 0 after the exception is printed.
                    rebate = Double.valueOf(String.valueOf(record.get("rebate")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                sumRebate=sumRebate+rebate;
            }
            headerRow.put("rebate",String.valueOf(sumRebate));
            list.add(headerRow);
            for (int s = 0; s < dayRecords.size(); s++) {
                HashMap<String, String> record = dayRecords.get(s);
                record.put("type","1");
                list.add(record);
            }
        }
        // Data is present, so the empty state is hidden and the list is shown before the adapter
        // is told that everything changed.
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the same kinds of rows as initDataVeiwNew, but appends each header before its records
     * and writes the header's rebate afterwards through list.get(listNum).
     */
    private void initDataVeiw(HashMap<String, ArrayList<HashMap<String, String>>> response) {
        list.clear();
        int listNum=0;
        for (HashMap.Entry<String, ArrayList<HashMap<String, String>>> stringArrayListEntry : response.entrySet()) {
            HashMap<String, String> headerRow=new HashMap<>();
            headerRow.put("type","0");
            headerRow.put("value",stringArrayListEntry.getKey());
            list.add(headerRow);
            ArrayList<HashMap<String, String>> dayRecords = stringArrayListEntry.getValue();
            double sumRebate=0;
            for (int f = 0; f < dayRecords.size(); f++) {
                HashMap<String, String> record = dayRecords.get(f);
                record.put("type","1");
                double currentRebate=0;
                try {
                    // Unparseable rebates count as 0, and the exception is swallowed silently
                    // here.
                    currentRebate=Double.valueOf(String.valueOf(record.get("rebate")));
                }catch (Exception e){

                }
                sumRebate=sumRebate+currentRebate;
                list.add(record);
            }
            list.get(listNum).put("rebate",String.valueOf(sumRebate));
            listNum++;
        }
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }

    private void initData(int year, int month) {

        // Stored first, so a later confirm without a tap on the calendar reloads this same month.
        this.year = year;
        this.month = month;

        // Year and month are sent as plain decimal strings; month 3 goes out as "3", not
        // zero-padded.
        MySelfService.getInstance(this).user_income_detail(String.valueOf(year), String.valueOf(month), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap response) {

                try {
                    // A missing or non-map data entry throws here and is reported as message 1,
                    // the same as an empty map.
                    HashMap new_data = (HashMap) response.get("data");

                    if (new_data.size() == 0) {
                        handler.sendEmptyMessage(1);
                        return;
                    }
                    // The callback does no UI work itself; the map goes to handler as message 0,
                    // so initDataVeiwNew runs on the handler's thread.
                    final Message new_msg = new Message();
                    new_msg.what = 0;
                    new_msg.obj = new_data;
                    handler.sendMessage(new_msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }

            }

            @Override
            public void fail(HashMap response) {

            }
        }, this));
    }

    private void initListView() {

        // The adapter keeps this list, which is why later updates change list in place and then
        // call notifyDataSetChanged.
        adapter = new ProfitRecordAdapter(this, list);
        profit_record_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        profit_record_listview.setAdapter(adapter);
    }

    @OnClick(R.id.right_text_layout)
    public void selectDate() {
        // Only shows the picker; year and month are updated as the user taps dates, before confirm
        // is pressed.
        selectDate_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.confirm)
    public void confirm(){
        // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the tap is ignored
        // and the picker stays open.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        selectDate_layout.setVisibility(View.GONE);
        // Uses whatever the calendar listener last stored, or the previously loaded month if no
        // date was tapped.
        initData(year, month);
    }
    @OnClick(R.id.cancel)
    public void cancel(){
        // Hides the picker without reloading. Any date tapped meanwhile has already overwritten
        // year and month, so the next confirm uses it.
        selectDate_layout.setVisibility(View.GONE);
    }



}
