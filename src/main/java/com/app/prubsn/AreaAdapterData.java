/*
 * Binds an array of area-name strings to list rows that reuse the Area row layout. Each row shows
 * only the name in white, with the image kept hidden and no per-item selection. Rows are recycled
 * through a holder in the view tag and reset before binding. Names are read from the array given
 * to setData, so rows stay blank until it is called.
 */
package com.app.prubsn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;

public class AreaAdapterData extends ArrayAdapter<String> {

    Context context;
    int layoutResourceId;
    /**
     * Source for getView; the constructor does not fill it.
     */
    String data[] = null;
    String tempdata[] = null;

    public AreaAdapterData(Context context, int layoutResourceId, String[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata = data;
    }

    public void setData(String[] data) {
        this.data = data;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        AreaHolder holder = null;
        if (row == null) {
            Activity activity = (Activity) context;
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new AreaHolder();
            holder.textView1 = (TextView) row.findViewById(R.id.textViewAreaName);
            holder.checkBox = (CheckBox) row.findViewById(R.id.checkBoxset);
            holder.imageView = (ImageView) row.findViewById(R.id.imageView1);
            // Turning off focus and clicks on the children lets the list receive the row taps.
            holder.textView1.setFocusableInTouchMode(false);
            holder.textView1.setFocusable(false);
            holder.textView1.setClickable(false);
            holder.checkBox.setFocusableInTouchMode(false);
            holder.checkBox.setFocusable(false);
            holder.checkBox.setClickable(false);
            row.setTag(holder);
        } else {
            holder = (AreaHolder) row.getTag();
        }
        // Reset before binding so a recycled row cannot show a previous name if the lookup fails.
        holder.textView1.setTextColor(Color.WHITE);
        holder.textView1.setText("");
        holder.checkBox.setSelected(false);
        holder.imageView.setVisibility(View.INVISIBLE);
        try {
            String areaName = data[position];

            holder.textView1.setText(areaName + "");

        } catch (Exception e) {
            // Reached on a null array or a bad position; the error is logged, leaving the row
            // blank.
            GlobalData.printError(e);
        }
        return row;
    }

    /**
     * Strips everything up to the last slash, e.g. "a/b.txt" gives "b.txt". A name without a slash
     * comes back whole, and null yields "" through the catch.
     */
    public String getFileName(String name) {
        String fileName = "";
        try {
            if (name.length() > 0 && name != null) {
                int slashIndex = name.lastIndexOf('/');
                fileName = name.substring(slashIndex + 1, name.length());
            }
            return fileName;
        } catch (Exception e) {
            return fileName;
        }
    }

    static class AreaHolder {
        TextView textView1;
        CheckBox checkBox;
        ImageView imageView;
    }

}
