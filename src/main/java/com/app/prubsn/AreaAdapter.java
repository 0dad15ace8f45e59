/*
 * Binds an array of Area beans to list rows, each showing the area name in white, a checkbox that
 * mirrors the area's selected flag and an image shown only for selected areas. Rows are recycled
 * through a holder kept in the view tag. Each bound row is reset before the item is applied, so a
 * reused row keeps no stale state. Content comes from the array passed to setData, not from the
 * constructor's array.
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
import com.app.prubsn.bean.Area;

public class AreaAdapter extends ArrayAdapter<Area> {

    Context context;
    int layoutResourceId;
    /**
     * Read by getView; it stays null until setData is called, so every row renders blank before
     * that.
     */
    Area data[] = null;
    Area tempdata[] = null;

    public AreaAdapter(Context context, int layoutResourceId, Area[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata = data;
    }

    public void setData(Area[] data) {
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
            // The child views give up focus and clicks so that taps go to the list row itself.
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
        // Defaults are applied first so a recycled row shows nothing from its old item if the
        // lookup below fails.
        holder.textView1.setTextColor(Color.WHITE);
        holder.textView1.setText("");
        holder.checkBox.setChecked(false);
        holder.imageView.setVisibility(View.INVISIBLE);
        try {
            Area area = data[position];

            holder.textView1.setText(area.getArea_name() + "");
            holder.checkBox.setChecked(area.isSetSelected());

            if (area.isSetSelected()) {
                holder.imageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A null array or an out-of-range position ends here; the error is logged and the row
            // keeps its reset defaults.
            GlobalData.printError(e);
        }
        return row;
    }

    /**
     * Returns the text after the last slash, e.g. "maps/zone.png" gives "zone.png". With no slash,
     * lastIndexOf gives -1, so the whole name is kept. A null name throws inside the try and
     * yields "".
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
