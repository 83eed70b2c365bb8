/*
 * Drives a two-level expandable list in which each group is a title string and its children sit at
 * the same index in a parallel list of lists. getChildView picks a row style by comparing the
 * group title with localized section strings. Contact groups get a type icon and masked phone
 * text, sights groups show establishment names, and any other group shows plain strings.
 * getGroupView sets the header font and expands each group as it is drawn. Rows are recycled
 * through holders stored in the view tag.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.models.Contatos;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;
import br.gov.rs.bentogoncalves.guia.ui.BaseActivity;
import br.gov.rs.bentogoncalves.guia.utils.MaskUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

public class ExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	/**
	 * Group titles; their text also selects how the matching children are drawn.
	 */
	private ArrayList<String> parentItems;
	/**
	 * childItems.get(i) must be an ArrayList holding the children of parentItems.get(i), so both
	 * lists need the same length and order.
	 */
	private ArrayList<Object> childItems;
	private boolean isUserData;

	public ExpandableAdapter(LayoutInflater inflater, ArrayList<String> parents,
			ArrayList<Object> children, boolean isUserData) {
		this.inflater = inflater;
		parentItems = parents;
		childItems = children;
		this.isUserData = isUserData;
	}

	@Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
    	View v = convertView;
        ViewHolder holder;

        if (v == null) {
            v = inflater.inflate(R.layout.list_item_row, null);
            holder = new ViewHolder(v);
        } else {
            holder = (ViewHolder)v.getTag();
        }
    	
        // Groups are matched by display text, so a contact section title must equal
        // R.string.section_contact exactly; its children are cast to Contatos.
        if (parent.getResources().getString(R.string.section_contact).equals(parentItems.get(groupPosition))) {
        	//exibe os itens de contato
        	
            Contatos contato = (Contatos) ((ArrayList<?>) childItems.get(groupPosition)).get(childPosition);
            String descriao = contato.getDescricao();
            // A switch on a String throws NullPointerException when getTipo() returns null. Only
            // phone descriptions go through the mask; site and email text is shown as stored.
            switch (contato.getTipo()) {
				case "phone":
					descriao = MaskUtil.maskTel(descriao);	
					holder.icon.setImageDrawable(parent.getResources()
							.getDrawable(R.drawable.icon_telefone));
					break;
				case "site":
					holder.icon.setImageDrawable(parent.getResources()
							.getDrawable(R.drawable.icon_site));
					break;
				case "email":
					holder.icon.setImageDrawable(parent.getResources()
							.getDrawable(R.drawable.icon_email));
					break;
				default:
					break;
			}
            holder.title.setText(descriao);
            // The icon is made visible again here because the other two branches hide it, and this
            // view may be a recycled one.
            holder.icon.setVisibility(View.VISIBLE);
            holder.title.setTextColor(parent.getResources().getColor(R.color.cor_base_roxa));
        	
        } else if (parent.getResources().getString(R.string.section_sights).equals(parentItems.get(groupPosition))) {
        	//exibe os estab
        	
            Estabelecimento estab = (Estabelecimento) ((ArrayList<?>) childItems.get(groupPosition)).get(childPosition);
            holder.title.setText(estab.getNome());
            holder.title.setTextColor(parent.getResources().getColor(R.color.cor_base_roxa));
            holder.icon.setVisibility(View.GONE);
                        
        } else {
        	//exibe os demais itens como texto
            ArrayList<String> child = (ArrayList<String>) childItems.get(groupPosition);
            String title = child.get(childPosition);
            holder.title.setText(title);
            holder.icon.setVisibility(View.GONE);
            holder.title.setTextColor(parent.getResources().getColor(R.color.interna_text_default));
        }
        
        return v;
    }

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View v = convertView;
        ViewHeaderHolder holder;

        if (v == null) {
            v = inflater.inflate(R.layout.list_item_group, null);
            holder = new ViewHeaderHolder(v);
        } else {
            holder = (ViewHeaderHolder) v.getTag();
        }
		holder.groupName.setText(parentItems.get(groupPosition));
		
		//seta a fonte na view
		holder.groupName.setTypeface(BaseActivity.getOpenSansSemiBold(parent.getContext()));
		
		// parent must be an ExpandableListView. Because expansion happens while drawing, a group
		// the user collapses is expanded again the next time its header is drawn.
		ExpandableListView mExpandableListView = (ExpandableListView) parent;
		mExpandableListView.expandGroup(groupPosition);
		return v;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Same parallel-list lookup as getChildView; the caller receives the raw child, which may
		// be a Contatos, an Estabelecimento or a String.
		return ((ArrayList<?>) childItems.get(groupPosition))
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child and group reports id 0, and hasStableIds returns false, so rows cannot be
		// told apart by id.
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int getChildrenCount(int groupPosition) {
		// The cast is unchecked; a group whose entry is not an ArrayList throws ClassCastException
		// here.
		ArrayList<Object> object = (ArrayList<Object>)childItems.get(groupPosition);
		return object.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parentItems.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return parentItems.size();
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Holder shared by all three child row styles; each branch of getChildView sets title, colour
	 * and icon visibility so recycled rows carry no stale state.
	 */
	class ViewHolder {
		@InjectView(R.id.rowTitle) TextView title;
		@InjectView(R.id.rowIcon) ImageView icon;
        public ViewHolder(View v) {
        	ButterKnife.inject(this, v);
        	v.setTag(this);
        }
    }
	
	/**
	 * Header holder stored as the view's tag so recycled headers skip the view lookup.
	 */
	class ViewHeaderHolder {
		@InjectView(R.id.groupName) TextView groupName;
		public ViewHeaderHolder(View v) {
        	ButterKnife.inject(this, v);
        	v.setTag(this);
        }
	}

}
