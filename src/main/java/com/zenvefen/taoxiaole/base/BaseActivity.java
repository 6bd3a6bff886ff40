package com.zenvefen.taoxiaole.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenvefen.taoxiaole.R;

/**
 * The screens' base: the title bar that each layout includes (it shows the activity's label until
 * setTitleName is called; its back button closes the screen),
 * the ButterKnife binder that is released on destroy, and a click handler that subclasses override.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Unbinder unbinder;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        setTitleName(String.valueOf(getTitle()));
        View back = findViewById(R.id.title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setTitleName(String title) {
        TextView titleName = findViewById(R.id.title_name);
        if (titleName != null) titleName.setText(title);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
