/*
 * Feeds an ExpandableListView from a list of header titles and a map from each title to its child
 * strings. Group and child lookups go through the header list first and then through the map.
 * getGroupView and getChildView reuse a recycled row when one is passed in and inflate a new one
 * otherwise. Each group row shows a per-position icon and a plus or minus marker that depends on
 * whether the group is expanded.
 */
package com.app.prubsn.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.prubsn.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    /**
     * getGroupView indexes these four arrays with groupPosition, so the header list may hold at
     * most four entries or an ArrayIndexOutOfBoundsException follows. Collapsed rows take
     * mThumbIds and mThumbIdplus; expanded rows take mThumbIdsselector and mThumbIdminus.
     */
    public Integer[] mThumbIds = {
            R.drawable.one, R.drawable.two,
            R.drawable.three, R.drawable.four
    };
    public Integer[] mThumbIdplus = {
            R.drawable.plus, R.drawable.plus,
            R.drawable.plus, R.drawable.plus
    };
    public Integer[] mThumbIdminus = {
            R.drawable.minus, R.drawable.minus,
            R.drawable.minus, R.drawable.minus
    };
    public Integer[] mThumbIdsselector = {
            R.drawable.one, R.drawable.two,
            R.drawable.three, R.drawable.four
    };

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    /**
     * Two-step lookup: the header title at groupPosition keys into the map. A header with no map
     * entry gets null from HashMap.get, and the chained get then throws NullPointerException, so
     * every header must be a map key. getChildrenCount depends on the same rule.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The child strings are the map values, so the cast holds as long as the constructor
        // received string lists.
        final String childText = (String) getChild(groupPosition, childPosition);

        // A non-null convertView is a recycled row of this layout, so only the text is reset;
        // inflating with a null parent skips the parent's layout params.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.subitem, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.item2);

        txtListChild.setText(childText);
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        final String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.side_navitemgroup, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.default_activity_button);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        // The collapsed and expanded branches must each set both images, because a recycled row
        // keeps whatever the last group drew. For example, group 2 expanded gets R.drawable.three
        // and the minus marker, and the same group collapsed gets three and plus.
        if (!isExpanded) {

            ImageView groupImageView = (ImageView) convertView.findViewById(R.id.navDrawerImageGroup);
            groupImageView.setImageResource(mThumbIds[groupPosition]);

            ImageView plusminusImageView = (ImageView) convertView.findViewById(R.id.navDrawerImageplusminus);
            plusminusImageView.setImageResource(mThumbIdplus[groupPosition]);
        } else {
            ImageView groupImageView = (ImageView) convertView.findViewById(R.id.navDrawerImageGroup);
            groupImageView.setImageResource(mThumbIdsselector[groupPosition]);

            ImageView plusminusImageView = (ImageView) convertView.findViewById(R.id.navDrawerImageplusminus);
            plusminusImageView.setImageResource(mThumbIdminus[groupPosition]);
        }

        return convertView;
    }

    /**
     * Ids are only positions, so they change whenever the header or child lists change; returning
     * false lets the list view know it cannot rely on them across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
