/*
 * Shows establishments as rows with a title, an optional phone subtitle and an optional icon,
 * chosen once per adapter by two constructor flags. getView reuses rows through a tag-stored
 * ViewHolder and sets the name and fonts on every bind. It then either colours the title or builds
 * the phone line from one or two masked numbers.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;
import br.gov.rs.bentogoncalves.guia.ui.BaseActivity;
import br.gov.rs.bentogoncalves.guia.utils.MaskUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

public class ListViewAdapter extends ArrayAdapter<Estabelecimento> {
	/**
	 * The same list handed to super; getItem reads from it directly by position.
	 */
	private List<Estabelecimento> estabList;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * When true, rows show the phone line; when false, the title is coloured instead.
	 */
	private boolean subtitle;
	/**
	 * When true, every row's icon is made visible.
	 */
	private boolean icon;

	public ListViewAdapter(Context context, List<Estabelecimento> objects, boolean subtitle, boolean icon) {
		super(context, 0, objects);
		this.estabList = objects;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.subtitle = subtitle;
		this.icon = icon;
	}

	@Override
	public Estabelecimento getItem(int position) {
		return estabList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;

		if (v == null) {
			v = inflater.inflate(R.layout.list_item_row_subtitle, parent,
					false);
			holder = new ViewHolder(v);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		Estabelecimento estabelecimento = getItem(position);
		holder.estabelecimento = estabelecimento;

		holder.title.setText(estabelecimento.getNome());
		
		//seta a fonte na view
		holder.title.setTypeface(BaseActivity.getOpenSansRegular(context));
		holder.subtitle.setTypeface(BaseActivity.getOpenSansRegular(context));
		
		/*verifica se o item possui subtitulo
		 **isso deve ser usada nas que apresenta os telefones do establecimento
		 */
		if (!subtitle) {
			holder.title.setTextColor(parent.getResources().getColor(
					R.color.cor_base_roxa));
		} else {
			// Example: phones A and B give "maskTel(A) / maskTel(B)"; a null or empty second phone
			// leaves only "maskTel(A)".
			String phone = MaskUtil.maskTel(estabelecimento.getPhone1());
			
			if (estabelecimento.getPhone2() != null
					&& !estabelecimento.getPhone2().isEmpty())
				phone += " / " + MaskUtil.maskTel(estabelecimento.getPhone2());
			holder.subtitle.setText(phone);
			holder.subtitle.setTextColor(parent.getResources().getColor(
					R.color.cor_base_roxa));
			holder.subtitle.setVisibility(View.VISIBLE);
		}
		
		//mostra o icone
		if (icon) {
			holder.icon.setVisibility(View.VISIBLE);
		} 


		return v;
	}

	/**
	 * Row holder whose views are filled by the generated injector; it also records the
	 * establishment it is bound to.
	 */
	class ViewHolder {
		Estabelecimento estabelecimento;
		@InjectView(R.id.rowTitle)
		TextView title;
		@InjectView(R.id.rowSubtitle)
		TextView subtitle;
		@InjectView(R.id.rowIcon)
		ImageView icon;

		public ViewHolder(View v) {
			ButterKnife.inject(this, v);
			v.setTag(this);
		}
	}
}
