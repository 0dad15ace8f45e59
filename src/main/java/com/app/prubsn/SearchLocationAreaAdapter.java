/*
 * Renders Area beans as location-search list rows with black text. Each row shows the name, a
 * checkbox set from the selected flag and an image visible only for selected areas. Views are
 * cached in a holder stored as the row tag and reset on every bind, so recycled rows carry nothing
 * over. Rows read the array supplied by setData, and getView never reads the constructor's array.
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

public class SearchLocationAreaAdapter extends ArrayAdapter<Area> {

    Context context;
    int layoutResourceId;
    /**
     * Null until setData is called; while it is null, each row renders blank.
     */
    Area data[] = null;
    Area tempdata[] = null;

    public SearchLocationAreaAdapter(Context context, int layoutResourceId, Area[] data) {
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
            // The children are made non-focusable and non-clickable so the row, not its widgets,
            // gets the tap.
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
        // The text is black here, unlike the white used by AreaAdapter. Every field is reset
        // before binding.
        holder.textView1.setTextColor(Color.BLACK);
        holder.textView1.setText("");
        holder.checkBox.setChecked(false);
        holder.imageView.setVisibility(View.INVISIBLE);
        try {
            // Throws for a null array or a position beyond its end; the catch logs this and the
            // reset row is returned.
            Area area = data[position];

            holder.textView1.setText(area.getArea_name() + "");
            holder.checkBox.setChecked(area.isSetSelected());

            if (area.isSetSelected()) {
                holder.imageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return row;
    }

    /**
     * Keeps the part after the final slash: "x/y/z.jpg" gives "z.jpg", and "z.jpg" stays as is
     * because -1 + 1 = 0. A null name returns "" via the catch.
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
