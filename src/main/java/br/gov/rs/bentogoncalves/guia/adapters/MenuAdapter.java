/*
 * Renders drawer menu entries as text with a leading icon and highlights one selected position.
 * Each entry takes its icon by position from one of two parallel lists of drawable ids: the on
 * list for the selected entry, the off list for the rest. Both lists therefore need at least as
 * many entries as the menu.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.ui.BaseActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter<String> {
	
	private LayoutInflater inflater;
	/**
	 * Starts at 0, so the first entry shows as selected until setSelectedItem is called.
	 */
	private int selectedLeftListItem;
	private Typeface OpenSansSemiBold;
	private ArrayList<Integer> iconsLeftOff;
	private ArrayList<Integer> iconsLeftOn;
	
	public MenuAdapter(Context context, ArrayList<String> objects,
			ArrayList<Integer> iconsOff, ArrayList<Integer> iconsOn) {
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
		//carrega a fonte
		OpenSansSemiBold = BaseActivity.getOpenSansSemiBold(context);
		this.iconsLeftOff = iconsOff;
		this.iconsLeftOn = iconsOn;
	}
	
	/**
	 * Only stores the position; rows show the change when getView next draws them.
	 */
	public void setSelectedItem(int item) {
		this.selectedLeftListItem = item;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
        ViewHolder holder;

        if (v == null) {
            v = inflater.inflate(R.layout.drawer_list_item, parent, false);
            holder = new ViewHolder(v);
        } else {
        	holder = (ViewHolder) v.getTag();
        }
        
        String item = getItem(position);
                
        holder.item.setTypeface(OpenSansSemiBold);
    	holder.item.setText(item + "  ");
        // Example: with selectedLeftListItem 2, row 2 gets iconsLeftOn.get(2) and white text,
        // while every other row gets its off icon and the menu_text_off colour. Both branches set
        // icon and colour, so recycled rows keep nothing from before.
        if (position == selectedLeftListItem) {
        	// The icon id goes in the left slot; zeros leave top, right and bottom without a
        	// drawable.
        	holder.item.setCompoundDrawablesWithIntrinsicBounds(iconsLeftOn.get(position), 0, 0, 0);
        	holder.item.setTextColor(v.getResources().getColor(android.R.color.white));
        } else {
        	holder.item.setCompoundDrawablesWithIntrinsicBounds(iconsLeftOff.get(position), 0, 0, 0);
        	holder.item.setTextColor(v.getResources().getColor(R.color.menu_text_off));
        }
        
        
        return v;
	}
	
	class ViewHolder {
		@InjectView(R.id.txtMenuItem) TextView item;
        public ViewHolder(View v) {
        	ButterKnife.inject(this, v);
        	v.setTag(this);
        }
    }

}
