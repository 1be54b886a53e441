/*
 * Lists gallery entries from three static lists read by index. The adapter's count and name text
 * come from itemNames, while getView takes the description from itemdesc and the image URL from
 * items at the same position. The lists must be filled before the screen is built and kept the
 * same length; a shorter items or itemdesc throws IndexOutOfBoundsException in getView.
 */
package com.fenvarix.bellasante.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.bellasante.R;
import com.fenvarix.bellasante.header.Header;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each image URL of items with the name and description at the same index.
 */
public class GalleryUrlActivity extends Activity {
    public static ArrayList<String> items = new ArrayList<>(), itemNames = new ArrayList<>(), itemdesc = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the staff list layout and its row layout.
        setContentView(R.layout.staff2list);
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, "My Works");
        ((ListView) findViewById(R.id.listView1)).setAdapter(
                new ArrayAdapter<String>(this, R.layout.stafflist_item, R.id.name, itemNames) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        ((TextView) v.findViewById(R.id.designation)).setText(itemdesc.get(position));
                        // A blank URL skips Picasso; otherwise the placeholder shows until the
                        // image loads.
                        if (items.get(position).trim().length() > 0) {
                            Picasso.get().load(items.get(position)).placeholder(R.drawable.loading_icon)
                                    .into((ImageView) v.findViewById(R.id.image));
                        }
                        return v;
                    }
                });
    }
}
