/*
 * Binds an array of Room_Details to two-text list rows, showing the room type with each word
 * capitalised and the room cost as text. The constructor's array sets the row count for
 * ArrayAdapter, while getView reads from the array given to setData. Rows are reused through a
 * holder kept in the view tag and are made non-clickable after each bind.
 */
package com.app.prubsn.searchHospitals;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Room_Details;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class RoomAdapter extends ArrayAdapter<Room_Details> {
    /**
     * Read by getView; it is null until setData is called, and then each row is left blank.
     */
    Room_Details[] data = null;
    Context context;
    int layoutResourceId;
    Room_Details[] tempdata = null;

    public RoomAdapter(Context context, int layoutResourceId, Room_Details[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata = data;

    }

    public void setData(Room_Details[] data) {
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RoomHolder holder = null;
        if (row == null) {
            // The cast throws if the context is not an Activity, and it sits outside the try.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RoomHolder();
            holder.textView1 = (TextView) row.findViewById(R.id.roomName);
            holder.textView2 = (TextView) row.findViewById(R.id.textViewRate);

            // The text views give up focus and clicks so the list row handles selection.
            holder.textView1.setFocusableInTouchMode(false);
            holder.textView1.setFocusable(false);
            holder.textView1.setClickable(false);

            holder.textView2.setFocusableInTouchMode(false);
            holder.textView2.setFocusable(false);
            holder.textView2.setClickable(false);

            row.setTag(holder);

        } else {
            holder = (RoomHolder) row.getTag();
        }

        // Cleared first so a reused row shows nothing stale if the lookup or formatting below
        // throws.
        holder.textView1.setText("");
        holder.textView2.setText("");
        try {
            Room_Details room = data[position];

            // Capitalise the first letter of every word of the room type
            StringBuffer sb = new StringBuffer();
            // Each run of letters, upper or lower case, is one match, with group 1 its first
            // letter and group 2 the rest, so "DELUXE room-2" becomes "Deluxe Room-2", with the
            // hyphen and digit copied through unchanged.
            Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(room.getRoom_type());
            while (m.find()) {
                m.appendReplacement(sb, m.group(1).toUpperCase() + m.group(2).toLowerCase());
            }
            // appendTail adds the text after the last match; a null room type makes matcher throw,
            // and that is caught below.
            holder.textView1.setText(m.appendTail(sb).toString());
            System.out.println(m.appendTail(sb).toString());
            // Concatenating with an empty string turns the cost into text for setText.
            holder.textView2.setText(room.getRoom_cost() + "");
            GlobalData.printMessage("room.getRoom_type() Name:" + room.getRoom_type());

        } catch (Exception e) {
            GlobalData.printError(e);
        }
        // The row is set non-clickable after every bind, whether the lookup succeeded or not.
        row.setClickable(false);
        return row;

    }

    static class RoomHolder {
        TextView textView1, textView2;
    }

    /**
     * Gives the part after the last '/', so "x/y.jpg" gives "y.jpg"; a path with no slash comes
     * back whole, and any exception yields "".
     */
    public String getFileName(String path) {
        String fileName = "";
        try {
            if (path.length() > 0 && path != null) {
                fileName = path.substring(path.lastIndexOf('/') + 1, path.length());
            }

        } catch (Exception ex) {

        }
        return fileName;
    }
}
