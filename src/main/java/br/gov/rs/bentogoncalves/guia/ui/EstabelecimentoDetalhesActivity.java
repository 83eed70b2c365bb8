/*
 * Shows one establishment's details. onCreate reads ids from the launching intent, loads the
 * record from the database for the app language, and fills a list header with its photo, name,
 * description, address, route button and map. It then builds the sections of an expandable list as
 * two parallel lists of titles and child lists, and hands both to ExpandableAdapter. onChildClick
 * finds the tapped section by its title string and acts on the child. A phone is dialled, a site
 * or e-mail is opened, and an inner place opens another instance of this activity. The fields set
 * in onCreate are read later by the click handlers.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.adapters.ExpandableAdapter;
import br.gov.rs.bentogoncalves.guia.database.EstabelecimentoDatabase;
import br.gov.rs.bentogoncalves.guia.models.Contatos;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EstabelecimentoDetalhesActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {

	/**
	 * Set in onCreate before any listener is attached; the route, photos and child-click handlers
	 * all read its name, id and coordinates.
	 */
	private Estabelecimento estabelecimento;

	/**
	 * Built at the end of onCreate; onChildClick reads both group titles and child objects back
	 * from it.
	 */
	private ExpandableAdapter mAdapter;
	@InjectView(R.id.list)
	ExpandableListView mList;

	private BentoApplication app;

	/**
	 * Group id from the intent; 15 hides the address and photo/name containers, and the value is
	 * forwarded when an inner place is opened.
	 */
	private int idGrupo;

	/**
	 * Parent group id from the intent; it picks the screen titles and the map pin icon, and is
	 * forwarded to inner-place details.
	 */
	private int idParentGrupo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estabelecimento_detalhes);
		// Must follow setContentView so the list with id list exists when mList is bound.
		ButterKnife.inject(this);
		View headerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_header_estab, null, false);
		ImageView headerFoto = (ImageView) headerView.findViewById(R.id.interna_header_foto);
		ImageView maisFotos = (ImageView) headerView.findViewById(R.id.interna_header_mais_fotos);
		TextView estabNome = (TextView) headerView.findViewById(R.id.interna_header_estab_nome);
		TextView estabDescricao = (TextView) headerView.findViewById(R.id.interna_header_estab_descricao);
		TextView estabEndereco = (TextView) headerView.findViewById(R.id.interna_header_estab_endereco);
		FrameLayout mapContainer = (FrameLayout) headerView.findViewById(R.id.map_container);
		LinearLayout enderecoContainer = (LinearLayout) headerView.findViewById(R.id.interna_header_endereco_container);
		RelativeLayout fotoNomeContainer = (RelativeLayout) headerView.findViewById(R.id.interna_header_foto_container);
		// The header is added before setAdapter and is not selectable, so taps on it are not
		// reported as list clicks.
		mList.addHeaderView(headerView, null, false);

		// The caller must supply extras; a key that is absent reads back as 0 from getInt.
		Bundle b = getIntent().getExtras();
		int idEstabelecimento = b.getInt(ESTABELECIMENTO);
		idGrupo = b.getInt(GRUPO);
		idParentGrupo = b.getInt(PARENT_GROUP);
		// Group 15 is the group EventosActivity passes, so event details drop the address and
		// photo/name blocks.
		if (idGrupo == 15) {
			enderecoContainer.setVisibility(View.GONE);
			fotoNomeContainer.setVisibility(View.GONE);
		}
		super.titlesForEstab(idParentGrupo);
		app = (BentoApplication) getApplication();
		EstabelecimentoDatabase database;
		// The language code picks the database index: en gives 1, es gives 2, and pt or any other
		// code gives 0.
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
		Typeface openSansRegular = BaseActivity.getOpenSansRegular(this);
		estabelecimento = database.getById(idEstabelecimento);
		// The record is fetched first, so the database can be closed before any view is filled.
		database.close();
		app.sendScreenView("Detalhes estabelecimento " + estabelecimento.getNome());
		Button tracarRota = (Button) headerView.findViewById(R.id.btn_tracar_rota);
		tracarRota.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same test that shows the button further down, so a record without coordinates
				// never reaches here; for latitude 1.5 and longitude 2.5 the URI ends in
				// daddr=1.5,2.5.
				if (estabelecimento.getLatitude() != 0 && estabelecimento.getLongitude() != 0) {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + estabelecimento.getLatitude()
							+ "," + estabelecimento.getLongitude()));
					startActivity(intent);
					app.sendEvent("tap", "BotãoTraçarRota", "Clicou para traçar a rota até o estabelecimento " + estabelecimento.getNome());
				}
			}
		});

		estabNome.setText(estabelecimento.getNome());
		estabNome.setTypeface(openSansRegular);
		// A null or empty description hides its view instead of leaving a blank line.
		if (estabelecimento.getDescricao() != null && estabelecimento.getDescricao().length() > 0) {
			estabDescricao.setText(estabelecimento.getDescricao());
			estabDescricao.setTypeface(openSansRegular);
		} else {
			estabDescricao.setVisibility(View.GONE);
		}
		// Only a URL that URLUtil accepts is loaded; otherwise the header image keeps whatever the
		// layout gives it.
		if (estabelecimento.getPhoto1URL() != null && estabelecimento.getPhoto1URL() != "" && URLUtil.isValidUrl(estabelecimento.getPhoto1URL())) {
			Picasso.with(this).load(estabelecimento.getPhoto1URL()).into(headerFoto);
		}
		// A second photo is what enables the more-photos button; FotosActivity gets only the id
		// and reloads the record itself.
		if (estabelecimento.getPhoto2URL() != null && estabelecimento.getPhoto2URL() != "" && URLUtil.isValidUrl(estabelecimento.getPhoto2URL())) {
			maisFotos.setVisibility(View.VISIBLE);
			maisFotos.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(EstabelecimentoDetalhesActivity.this, FotosActivity.class);
					Bundle b = new Bundle();
					b.putInt(ESTABELECIMENTO, estabelecimento.getIdEstabelecimento());
					intent.putExtras(b);
					startActivity(intent);
					app.sendEvent("tap", "BotãoFotos", "Clicou no botão de fotos do estabelecimento " + estabelecimento.getNome());
				}
			});
		} else {
			maisFotos.setVisibility(View.GONE);
		}
		// A latitude or longitude of exactly 0 counts as no location, which hides both the route
		// button and the map.
		if (estabelecimento.getLatitude() != 0 && estabelecimento.getLongitude() != 0) {
			tracarRota.setVisibility(View.VISIBLE);
			mapContainer.setVisibility(View.VISIBLE);
			// Any failure while setting up the map is only printed, so the rest of the screen
			// still builds with an empty map container.
			try {
				double latitude = estabelecimento.getLatitude();
				double longitude = estabelecimento.getLongitude();
				FragmentManager myFragmentManager = getSupportFragmentManager();
				SupportMapFragment mySupportMapFragment = (SupportMapFragment) myFragmentManager.findFragmentById(R.id.map_view);

				// Getting GoogleMap from SupportMapFragment
				GoogleMap googleMap = mySupportMapFragment.getMap();

				// Create Latitude / longitude bounds for the custom map:
				LatLngBounds.Builder LatLngBuilder = new LatLngBounds.Builder();
				// The same position serves as the marker and, via a new LatLng, as the camera
				// centre.
				LatLng pos = new LatLng(latitude, longitude);
				LatLngBuilder.include(pos);
				// Create update to move the map camera:
				CameraUpdate center;
				// Create update to zoom the map camera:
				CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);

				center = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));

				// The pin image depends on the parent group, matching the icon set used for that
				// category.
				googleMap.addMarker(new MarkerOptions().position(pos).icon(BitmapDescriptorFactory.fromResource(getPinsOff(idParentGrupo))));
				// The camera jumps to the point at once, then animates to zoom level 16.
				googleMap.moveCamera(center);
				googleMap.animateCamera(zoom);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			tracarRota.setVisibility(View.GONE);
			mapContainer.setVisibility(View.GONE);
		}

		// Entry i of parentItems is the title for child list i of childItems, so every title added
		// below is paired with exactly one child list. Sections appear in this order: address
		// (only without a map), don't miss, opening hours, cards, sights, contact.
		ArrayList<String> parentItems = new ArrayList<String>();
		ArrayList<Object> childItems = new ArrayList<Object>();

		// Adiciona as informacoes no container correto
		String endereco = textForAddress(estabelecimento);
		if (endereco != null && endereco.length() > 0) {
			// Relies on the map block above having set the container's visibility. With a map the
			// address sits in the header. Without one, the header line is hidden and the address
			// becomes the first section instead.
			if (mapContainer.getVisibility() == View.VISIBLE) {
				estabEndereco.setText(textForAddress(estabelecimento));
				estabEndereco.setTypeface(openSansRegular);
			} else {
				enderecoContainer.setVisibility(View.GONE);
				parentItems.add(getResources().getString(R.string.section_endereco));
				ArrayList<String> end = new ArrayList<String>();
				end.add(endereco);
				childItems.add(end);
			}
		} else {
			// No address text hides the header address line whether or not a map is shown.
			enderecoContainer.setVisibility(View.GONE);
		}

		if (estabelecimento.getCantMiss() != null && estabelecimento.getCantMiss().length() > 0) {
			parentItems.add(getResources().getString(R.string.section_dontMiss));
			ArrayList<String> canMiss = new ArrayList<String>();
			canMiss.add(estabelecimento.getCantMiss());
			childItems.add(canMiss);
		}
		if (estabelecimento.getOpeningHours() != null && estabelecimento.getOpeningHours().length() > 0) {
			parentItems.add(getResources().getString(R.string.section_opening_hours));
			ArrayList<String> opening = new ArrayList<String>();
			opening.add(estabelecimento.getOpeningHours());
			childItems.add(opening);
		}
		if (estabelecimento.getCards() != null && estabelecimento.getCards().length() > 0) {
			parentItems.add(getResources().getString(R.string.section_cards));
			ArrayList<String> cards = new ArrayList<String>();
			cards.add(estabelecimento.getCards());
			childItems.add(cards);
		}
		// The children of this section are Estabelecimento objects, which onChildClick casts back
		// when one is tapped.
		if (estabelecimento.getInnerPlaces() != null && estabelecimento.getInnerPlaces().size() > 0) {
			parentItems.add(getResources().getString(R.string.section_sights));
			ArrayList<Object> atracoes = new ArrayList<Object>();
			atracoes.addAll(estabelecimento.getInnerPlaces());
			childItems.add(atracoes);
		}
		// The contact section exists only if at least one of the four fields is non-empty. Each
		// non-empty field becomes one Contatos in the order phone1, phone2, email, site. For
		// example, a record with only phone2 and site gives two children, a phone and then a site.
		if ((estabelecimento.getPhone1() != null && estabelecimento.getPhone1().length() > 0) || (estabelecimento.getPhone2() != null && estabelecimento.getPhone2().length() > 0)
				|| (estabelecimento.getEmail() != null && estabelecimento.getEmail().length() > 0) || (estabelecimento.getSite() != null && estabelecimento.getSite().length() > 0)) {
			parentItems.add(getResources().getString(R.string.section_contact));
			ArrayList<Object> contatos = new ArrayList<Object>();
			if (estabelecimento.getPhone1() != null && estabelecimento.getPhone1().length() > 0) {
				Contatos contato = new Contatos();
				contato.setTipo("phone");
				contato.setDescricao(estabelecimento.getPhone1());
				contatos.add(contato);
			}
			if (estabelecimento.getPhone2() != null && estabelecimento.getPhone2().length() > 0) {
				Contatos contato = new Contatos();
				contato.setTipo("phone");
				contato.setDescricao(estabelecimento.getPhone2());
				contatos.add(contato);
			}
			if (estabelecimento.getEmail() != null && estabelecimento.getEmail().length() > 0) {
				Contatos contato = new Contatos();
				contato.setTipo("email");
				contato.setDescricao(estabelecimento.getEmail());
				contatos.add(contato);
			}
			if (estabelecimento.getSite() != null && estabelecimento.getSite().length() > 0) {
				Contatos contato = new Contatos();
				contato.setTipo("site");
				contato.setDescricao(estabelecimento.getSite());
				contatos.add(contato);
			}
			childItems.add(contatos);
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAdapter = new ExpandableAdapter(inflater, parentItems, childItems, false);
		mList.setAdapter(mAdapter);
		/**
		 * Retorna false para que, ao clicar no grupo, ele abra e feche os
		 * itens
		 */
		mList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return false;
			}
		});

		// Child taps go to onChildClick below, which needs mAdapter already set.
		mList.setOnChildClickListener(this);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// The section is identified by comparing its title with the current resource string, so
		// each section title must differ from the others.
		if (getResources().getString(R.string.section_contact).equals(mAdapter.getGroup(groupPosition))) {
			Contatos contato = (Contatos) mAdapter.getChild(groupPosition, childPosition);
			if (contato.getTipo() == "phone") {
				String number = contato.getDescricao();
				// The stored number gets the +55 country prefix, so 12345 becomes tel:+5512345;
				// ACTION_DIAL only opens the dialler without placing the call.
				Uri phone = Uri.parse("tel:+55" + number);
				Intent intent = new Intent(Intent.ACTION_DIAL, phone);
				startActivity(intent);
				app.sendEvent("tap", "telefone", "Clicou no telefone " + number + " do estabelecimento " + estabelecimento.getNome());
			}
			if (contato.getTipo() == "site") {
				String param = contato.getDescricao().trim();
				String url;
				if (!param.contains("http://") && !param.contains("https://")) {
					url = "http://" + param;
				} else {
					url = param;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				app.sendEvent("tap", "site", "Clicou no site " + url + " do estabelecimento " + estabelecimento.getNome());
			}
			if (contato.getTipo() == "email") {
				String param = contato.getDescricao().trim();
				// The address goes in EXTRA_EMAIL as a one-element array, and the chooser lets the
				// user pick the mail app.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_EMAIL, new String[] { param });
				startActivity(Intent.createChooser(intent, "Enviar e-mail"));
				app.sendEvent("tap", "email", "Clicou no email " + param + " do estabelecimento " + estabelecimento.getNome());
			}

		}
		// An inner place opens a fresh copy of this screen that keeps the current group ids but
		// uses the place's own id.
		if (getResources().getString(R.string.section_sights).equals(mAdapter.getGroup(groupPosition))) {
			Estabelecimento estab = (Estabelecimento) mAdapter.getChild(groupPosition, childPosition);

			Intent intent = new Intent(EstabelecimentoDetalhesActivity.this, EstabelecimentoDetalhesActivity.class);
			Bundle b = new Bundle();
			b.putInt(GRUPO, idGrupo);
			b.putInt(PARENT_GROUP, idParentGrupo);
			b.putInt(ESTABELECIMENTO, estab.getIdEstabelecimento());
			intent.putExtras(b);
			startActivity(intent);
			app.sendEvent("tap", "atrações", "Clicou na atração " + estab.getNome() + " do estabelecimento " + estabelecimento.getNome());
		}
		// Returning true marks every child click as handled, including ones in sections with no
		// action.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up button closes this screen; the item still goes to the superclass afterwards.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
