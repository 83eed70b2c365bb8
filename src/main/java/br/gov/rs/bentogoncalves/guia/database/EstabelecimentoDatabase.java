/*
 * Reads establishment rows from the places table and turns each into an Estabelecimento. The
 * constructor lets DatabaseHelper copy the bundled language file when it is missing or its stored
 * version differs, then opens it. getById and getAll query by id or by parentGroupId. Each row
 * goes through getEstabelecimento, which reads columns by position and then queries the rows whose
 * parentPlaceId is that row's id, so every place carries its nested inner places, recursively.
 */
package br.gov.rs.bentogoncalves.guia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.gov.rs.bentogoncalves.guia.helpers.DatabaseHelper;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Database access layer para as tabelas do Estabelecimentos
 */
public class EstabelecimentoDatabase extends DatabaseHelper {

    /**
     * Order matters: getEstabelecimento reads by index, so position 0 must stay id, 18 and 19
     * latitude and longitude, 20 priceTag and 21 to 23 the photo URLs; moving or adding a name
     * means updating those indices.
     */
    private static final String COLUMNS[] = new String[] {
            "id",
            "parentPlaceId",
            "parentGroupId",
            "name",
            "description",
            "cantMiss",
            "openingHours",
            "cards",
            "phone1",
            "phone2",
            "email",
            "site",
            "services",
            "provider",
            "address",
            "number",
            "complement",
            "city",
            "latitude",
            "longitude",
            "priceTag",
            "photo1URL",
            "photo2URL",
            "photo3URL"
    };

    /**
     * lang indexes DatabaseHelper's arrays, so 0, 1 and 2 select the pt, en and es files.
     */
    public EstabelecimentoDatabase(Context context, int lang) {
        super(context, lang);
        try {
            // Runs before the existence check below so that check sees a freshly copied file.
            this.createDataBase();
        } catch (IOException e) {
            // createDataBase turns copy failures into Error, which this catch does not intercept.
            e.printStackTrace();
        }
        // The queries below use getReadableDatabase, not the handle opened here.
        if(this.checkDataBase())
            this.openDataBase();
    }

    /**
     * Loads one place by id, together with its inner places, or null when no row has that id.
     */
    public Estabelecimento getById (int idEstabelecimento) {
        Estabelecimento estabelecimento = null;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                "places",
                COLUMNS, // column names
                " id = ?", // selections
                new String[] { String.valueOf(idEstabelecimento) }, // selection args
                null, // group by clause
                null, // having clause
                null, // order by clause
                null // limit
                );

        if (cursor != null) {
            if (cursor.moveToFirst())
                estabelecimento = getEstabelecimento(cursor);
            cursor.close();
        }

        return estabelecimento;
    }

    /**
     * Returns the places whose parentGroupId equals idGrupo, sorted by name, each with its inner
     * places; an empty list when none match.
     */
    public List<Estabelecimento> getAll(int idGrupo) {

        List<Estabelecimento> mList = new LinkedList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                "places",
                COLUMNS, // column names
                " parentGroupId = ?", // selections
                new String[] { String.valueOf(idGrupo) }, // selections args
                null, // group by clause
                null, // having clause
                "name asc", // order by clause
                null // limit
                );

        if (cursor.moveToFirst()) {
            do {
                Estabelecimento estabelecimento = getEstabelecimento(cursor);
                mList.add(estabelecimento);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return mList;
    }

    /**
     * Called from getEstabelecimento, which calls back here for each child, so one query runs per
     * place in the whole subtree.
     */
    private List<Estabelecimento> getInnerPlaces(int idParentPlace) {
        List<Estabelecimento> mList = new LinkedList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                "places",
                COLUMNS, // column names
                " parentPlaceId = ?", // selections
                new String[] { String.valueOf(idParentPlace) }, // selections args
                null, // group by clause
                null, // having clause
                "name asc", // order by clause
                null // limit
        );

        if (cursor.moveToFirst()) {
            do {
                Estabelecimento estabelecimento = getEstabelecimento(cursor);
                mList.add(estabelecimento);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return mList;
    }

    /**
     * Maps the row at the cursor's current position without moving it; callers must position the
     * cursor first.
     */
    protected Estabelecimento getEstabelecimento(Cursor cursor) {
        Estabelecimento estabelecimento = new Estabelecimento();
        // The id is read as text and parsed, so a non-numeric value throws NumberFormatException;
        // the parsed id is reused for the inner-place query.
        int id = Integer.parseInt(cursor.getString(0));
        estabelecimento.setIdEstabelecimento(id);
        estabelecimento.setIdEstabelecimentoPai(cursor.getInt(1));
        estabelecimento.setIdGrupo(cursor.getInt(2));
        estabelecimento.setNome(cursor.getString(3));
        estabelecimento.setDescricao(cursor.getString(4));
        estabelecimento.setCantMiss(cursor.getString(5));
        estabelecimento.setOpeningHours(cursor.getString(6));
        estabelecimento.setCards(cursor.getString(7));
        estabelecimento.setPhone1(cursor.getString(8));
        estabelecimento.setPhone2(cursor.getString(9));
        estabelecimento.setEmail(cursor.getString(10));
        estabelecimento.setSite(cursor.getString(11));
        estabelecimento.setServices(cursor.getString(12));
        estabelecimento.setProvider(cursor.getString(13));
        estabelecimento.setAddress(cursor.getString(14));
        estabelecimento.setNumber(cursor.getString(15));
        estabelecimento.setComplement(cursor.getString(16));
        estabelecimento.setCity(cursor.getString(17));
        try {
            // Both values must be nonzero to be copied, e.g. 0.0 and -51.5 leaves both unset, so 0
            // in either column is treated as no position.
            if (cursor.getDouble(18) != 0.0 && cursor.getDouble(19) != 0) {
                estabelecimento.setLatitude(cursor.getDouble(18));
                estabelecimento.setLongitude(cursor.getDouble(19));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRO ESTAB ID: ", cursor.getString(0));
            Log.e("LATITUDE: ", String.valueOf(cursor.getDouble(18)));
            Log.e("LONGITUDE: ", String.valueOf(cursor.getDouble(19)));
        }
        try {
            // A null column skips setPriceTag; text such as "2" becomes 2.
            if (cursor.getString(20) != null) {
                estabelecimento.setPriceTag(Integer.parseInt(cursor.getString(20)));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Surrounding whitespace is trimmed from each URL; null columns leave the setter uncalled.
        if(cursor.getString(21) != null)
            estabelecimento.setPhoto1URL(cursor.getString(21).trim());
        if(cursor.getString(22) != null)
            estabelecimento.setPhoto2URL(cursor.getString(22).trim());
        if(cursor.getString(23) != null)
            estabelecimento.setPhoto3URL(cursor.getString(23).trim());

        estabelecimento.setInnerPlaces(getInnerPlaces(id));

        return estabelecimento;
    }
}
