package com.zenbevio.secure.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Picks the holder's ID type; each item is {code, name}. */
public class IDCardTypeSelectDialog {
    private String[][] idtypeArray = {{"0", "身份证"}, {"2", "护照"}, {"3", "军官证"}, {"4", "港澳居民来往内地通行证"}};

    public interface IDCardTypeSelectListener {
        void onSelect(String[] itemValues);
    }

    public void setIdtypeArray(String[][] idtypeArray) {
        this.idtypeArray = idtypeArray;
    }

    public void show(Context context, IDCardTypeSelectListener listener) {
        String[] names = new String[idtypeArray.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = idtypeArray[i][1];
        }
        new AlertDialog.Builder(context).setItems(names, (d, which) -> listener.onSelect(idtypeArray[which])).show();
    }
}
