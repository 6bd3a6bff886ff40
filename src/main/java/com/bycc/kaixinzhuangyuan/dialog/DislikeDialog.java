/*
 * Shows an ad's dislike reasons as a plain text list, one row for each FilterWord, using its name.
 * Tapping a row closes the dialog, then passes that row's FilterWord to the callback if one has
 * been set.
 */
package com.bycc.kaixinzhuangyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

/** Asks why the user does not want an ad: a list of the ad's reasons; a tap picks one and closes. */
public class DislikeDialog extends Dialog {
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        List<String> names = new ArrayList<>();
        // The names keep the order of words, so a tapped row's position picks the matching
        // FilterWord back out of words.
        for (FilterWord word : words) names.add(word.getName());
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog closes on any tap, whether or not a callback has been set.
            dismiss();
            if (onDislikeItemClick != null) onDislikeItemClick.onItemClick(words.get(position));
        });
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
