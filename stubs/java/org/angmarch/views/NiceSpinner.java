package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NiceSpinner (org.angmarch.views, not served at a version the code fits): shows the
 * chosen item; a tap lists the items, and a choice shows it and calls the added listeners with its
 * position.
 */
public class NiceSpinner extends TextView {
    private final List<AdapterView.OnItemClickListener> listeners = new ArrayList<>();
    private CharSequence[] items = new CharSequence[0];

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showItems();
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        items = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = String.valueOf(list.get(i));
        }
        setText(items.length > 0 ? items[0] : "");
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listeners.add(listener);
    }

    private void showItems() {
        // A dialog lists every item here, where NiceSpinner opens a drop-down list under itself.
        new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        setText(items[position]);
                        for (AdapterView.OnItemClickListener listener : listeners) {
                            listener.onItemClick(((AlertDialog) dialog).getListView(), NiceSpinner.this, position, position);
                        }
                    }
                })
                .show();
    }
}
