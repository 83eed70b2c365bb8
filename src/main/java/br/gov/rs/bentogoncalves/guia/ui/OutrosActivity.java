/*
 * Reads a group id from the launching intent, opens the place database for the stored language,
 * and shows that group's places in a ListView. The database is closed before the list is shown. A
 * tap sends the group and the tapped place's id to the details screen, and the home button
 * finishes the activity.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.adapters.ListViewAdapter;
import br.gov.rs.bentogoncalves.guia.database.EstabelecimentoDatabase;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

/**
 * Lists the places of the group in the "grupo" extra with their phones, such as the useful phones
 * (group 14), and opens the details of the one tapped.
 */
public class OutrosActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListViewAdapter mAdapter;
	@InjectView(R.id.list)
	ListView mList;

	private int idGrupo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eventos);
		ButterKnife.inject(this);
		// The activity has to be started with extras. getExtras() is null without them and this
		// line throws. A missing GRUPO key reads as 0.
		idGrupo = getIntent().getExtras().getInt(GRUPO);
		titlesForEstab(idGrupo);

		BentoApplication app = (BentoApplication) getApplication();
		EstabelecimentoDatabase database;
		// Language codes map to database variants 0 (pt), 1 (en) and 2 (es). An empty or unknown
		// code, as stored before the first choice, falls to 0.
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
		// The places are read into a list before close(), and only that list is kept for the
		// adapter.
		List<Estabelecimento> estabList = database.getAll(idGrupo);
		database.close();

		mAdapter = new ListViewAdapter(this, estabList, true, true);
		mList.setAdapter(mAdapter);
		mList.setOnItemClickListener(this);
		app.sendScreenView("Telefones úteis");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Estabelecimento estab = mAdapter.getItem(position);
		Intent intent = new Intent(this, EstabelecimentoDetalhesActivity.class);
		Bundle b = new Bundle();
		b.putInt(GRUPO, idGrupo);
		// This screen sends its own group id under both GRUPO and PARENT_GROUP.
		b.putInt(PARENT_GROUP, idGrupo);
		b.putInt(ESTABELECIMENTO, estab.getIdEstabelecimento());
		intent.putExtras(b);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Going through super keeps the default handling for every other item.
		return super.onOptionsItemSelected(item);
	}
}
