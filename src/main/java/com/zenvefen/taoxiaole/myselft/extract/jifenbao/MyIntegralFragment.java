/*
 * Shows the points totals from getWithDrawInfo(2) and opens either the withdrawal screen or the
 * details screen. onCreateView looks up the three texts and registers this fragment as click
 * listener of both buttons. onResume reloads the totals every time the fragment comes back, so
 * they reflect a withdrawal made on ExtractCashActivity.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/** My points (集分宝): how many, what can be withdrawn and what is being withdrawn; withdraw them, or see the details. */
public class MyIntegralFragment extends BaseFragment implements View.OnClickListener {
    private TextView total;
    private TextView available;
    private TextView withdrawing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myintegralfragment_layout, container, false);
        // Plain findViewById lookups; unlike the other screens this one does not use ButterKnife.
        total = mView.findViewById(R.id.integral_total);
        available = mView.findViewById(R.id.integral_available);
        withdrawing = mView.findViewById(R.id.integral_withdrawing);
        mView.findViewById(R.id.integral_withdraw).setOnClickListener(this);
        mView.findViewById(R.id.integral_detail).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreateView refreshes the totals after returning from
        // the withdrawal screen.
        MySelfService.getInstance(getContext()).getWithDrawInfo(2, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                total.setText(String.valueOf(data.get("credit1")));
                // credit1 is shown on its own, the other two after a label: credit3 of 5 shows
                // "可提现 5".
                available.setText("可提现 " + data.get("credit3"));
                withdrawing.setText("提现中 " + data.get("withdrawing"));
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
            }
        }, this));
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons are registered, so any id other than integral_withdraw is the
        // details button.
        Class<?> screen = v.getId() == R.id.integral_withdraw ? ExtractCashActivity.class : ExtractcashDetailedActivity.class;
        startActivity(new Intent(getContext(), screen));
    }
}
