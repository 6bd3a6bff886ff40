/*
 * Binds a list of string maps to team rows. Each holder looks up its four views once. Rows read
 * the list by position, so whoever changes the list must notify the adapter.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvefen.taoxiaole.R;

import java.util.ArrayList;
import java.util.HashMap;

/** Team members: avatar, nickname (or phone), level, phone and the day they joined. */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap<String, String>> list;

    public FansAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView level;
        final TextView info;

        Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.fans_avatar);
            name = view.findViewById(R.id.fans_name);
            level = view.findViewById(R.id.fans_lv);
            info = view.findViewById(R.id.fans_info);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap<String, String> fan = list.get(position);
        // A missing or failing avatar shows the default user logo.
        Glide.with(context).load(fan.get("avatar")).placeholder(R.mipmap.userlogo).error(R.mipmap.userlogo).into(holder.avatar);
        String nickname = fan.get("nickname");
        // An empty or missing nickname falls back to the phone number, so the name line always
        // shows something when mobile is set.
        holder.name.setText(nickname == null || nickname.isEmpty() ? fan.get("mobile") : nickname);
        // The level is shown as the text the server sent, with no mapping.
        holder.level.setText(fan.get("lv"));
        // String concatenation turns a missing mobile or join_time into the text "null". Two
        // spaces separate the two values.
        holder.info.setText(fan.get("mobile") + "  " + fan.get("join_time"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
