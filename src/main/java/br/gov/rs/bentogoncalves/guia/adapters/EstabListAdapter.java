/*
 * Turns a list of Estabelecimento objects into list rows showing a name and a thumbnail. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag. It then either loads the
 * item's photo URL with Picasso or sets a placeholder drawable.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class EstabListAdapter extends ArrayAdapter<Estabelecimento> {
    private LayoutInflater inflater;
    private Context context;

    public EstabListAdapter(Context context, List<Estabelecimento> objects) {
        super(context, 0, objects);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;

        // A new row is inflated without being attached to the parent, and the ViewHolder
        // constructor stores itself as its tag; the else branch reads that tag back on recycled
        // rows.
        if (v == null) {
            v = inflater.inflate(R.layout.list_item_estab, parent, false);
            holder = new ViewHolder(v);
        } else {
            holder = (ViewHolder)v.getTag();
        }

        Estabelecimento estabelecimento = getItem(position);
        // Keeping the bound item on the holder lets code that holds the row's view reach the
        // establishment it shows.
        holder.estabelecimento = estabelecimento;

        holder.nome.setText(estabelecimento.getNome());
        
        // Picasso is used only for a non-null URL that URLUtil accepts. Otherwise the placeholder
        // is set, which also replaces any image a recycled row still shows.
        if (estabelecimento.getPhoto1URL() != null
        		&& estabelecimento.getPhoto1URL().trim() != ""
        		&& URLUtil.isValidUrl(estabelecimento.getPhoto1URL())) {
        	
            Picasso.with(context).load(estabelecimento.getPhoto1URL().trim()).into(holder.foto);	
        } else {
        	holder.foto.setImageDrawable(getContext().getResources().getDrawable(R.drawable.thumb_ghost_img));
        }            

        return v;
    }

    @Override
    public Estabelecimento getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Row holder whose view fields are filled by the generated injector; estabelecimento is set on
     * every bind.
     */
    class ViewHolder {
        Estabelecimento estabelecimento;
        @InjectView(R.id.fotoEstabThumb)
        ImageView foto;
        @InjectView(R.id.nomeEstab)
        TextView nome;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
            v.setTag(this);
        }
    }
}
