/*
 * Lists every record of group 15 from the database for the app language, below a text header.
 * Tapping an item opens EstabelecimentoDetalhesActivity for that record, with group and parent
 * group both set to 15. The header takes list position 0, so onItemClick shifts each position down
 * by one before reading the adapter.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.adapters.ListViewAdapter;
import br.gov.rs.bentogoncalves.guia.database.EstabelecimentoDatabase;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

public class EventosActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListViewAdapter mAdapter;
	@InjectView(R.id.list)
	ListView mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eventos);
		ButterKnife.inject(this);
		titlesForEstab(getString(R.string.eventos));

		View headerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_header_eventos, null, false);
		TextView eventosText = (TextView) headerView.findViewById(R.id.texto_eventos);
		eventosText.setTypeface(getOpenSansRegular(EventosActivity.this));
		// Not selectable, so position 0 is never delivered to onItemClick.
		mList.addHeaderView(headerView, null, false);
		BentoApplication app = (BentoApplication) getApplication();
		EstabelecimentoDatabase database;
		// en maps to database 1, es to 2, and pt or any other code to 0.
		switch (app.getLanguage()) {
		case "en":
			database = new EstabelecimentoDatabase(this, 1);
			break;
		case "es":
			database = new EstabelecimentoDatabase(this, 2);
			break;
		case "pt":
		default:
			database = new EstabelecimentoDatabase(this, 0);
			break;
		}
		// All records of group 15 are read before the database is closed; the list shows whatever
		// this returns.
		List<Estabelecimento> estabList = database.getAll(15);
		database.close();

		mAdapter = new ListViewAdapter(this, estabList, false, false);
		mList.setAdapter(mAdapter);
		mList.setOnItemClickListener(this);
		app.sendScreenView("Eventos");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position counts the header, so position 1 is adapter item 0.
		Estabelecimento estab = mAdapter.getItem(position - 1);
		Intent intent = new Intent(EventosActivity.this, EstabelecimentoDetalhesActivity.class);
		Bundle b = new Bundle();
		// Group 15 is also the parent group, which titles the details screen with the events title.
		b.putInt(GRUPO, 15);
		b.putInt(PARENT_GROUP, 15);
		b.putInt(ESTABELECIMENTO, estab.getIdEstabelecimento());
		intent.putExtras(b);
		startActivity(intent);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up button finishes this screen before the superclass handles the item.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
