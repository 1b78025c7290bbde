package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevio.secure.ui.ResourceIds;

import unnamed.IdCardTypeItemClickListener;

/** Picks the holder's ID type; each item is {code, name}. */
public class IDCardTypeSelectDialog {
    public static SelectAdapter mSelectAdapter;
    private String[][] idtypeArray = {{"0", "身份证"}, {"2", "护照"}, {"3", "军官证"}, {"4", "港澳居民来往内地通行证"}};

    public interface IDCardTypeSelectListener {
        void onSelect(String[] itemValues);
    }

    /** The ID types, by name. */
    public static class SelectAdapter extends BaseAdapter {
        private final Context context;
        private final String[][] items;

        SelectAdapter(Context context, String[][] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            row.setPadding(24, 24, 24, 24);
            row.setText(items[position][1]);
            return row;
        }
    }

    public void setIdtypeArray(String[][] idtypeArray) {
        this.idtypeArray = idtypeArray;
    }

    public void show(Context context, IDCardTypeSelectListener listener) {
        BaseDialog dialog = new BaseDialog(context).title(ResourceIds.StringRes.idTypeHint);
        mSelectAdapter = new SelectAdapter(context, idtypeArray);
        ListView list = new ListView(context);
        list.setAdapter(mSelectAdapter);
        list.setOnItemClickListener(new IdCardTypeItemClickListener(this, listener, dialog));
        dialog.content.addView(list);
        dialog.show();
    }
}
