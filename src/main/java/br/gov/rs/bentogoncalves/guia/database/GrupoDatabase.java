/*
 * Reads the groups table into Grupo objects with their full subgroup tree. getById maps one row by
 * id, then getSubgrupos collects rows whose parentGroupId matches and calls itself for each, so
 * the tree is built depth first with children sorted by name. The constructor opens the database
 * file when it can be opened, and otherwise asks DatabaseHelper to copy it.
 */
package br.gov.rs.bentogoncalves.guia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.gov.rs.bentogoncalves.guia.helpers.DatabaseHelper;
import br.gov.rs.bentogoncalves.guia.models.Grupo;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Database access layer para as tabelas dos Grupos
 *
 */
public class GrupoDatabase extends DatabaseHelper {

    /**
     * Used only by getById; getSubgrupos selects all columns and reads the first three by
     * position.
     */
    private static final String COLUMNS[] = new String[]{"id", "parentGroupId", "name"};

    public GrupoDatabase(Context context, int lang) {
        super(context, lang);
        if (this.checkDataBase())
            this.openDataBase();
        else
            try {
                this.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    public Grupo getById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                "groups",
                COLUMNS, // column names
                " id = ?", // selections
                new String[]{String.valueOf(id)}, // selection args
                null, // group by clause
                null, // having clause
                null, // order by clause
                null // limit
        );

        // The id must exist: the result of moveToFirst is not checked before reading.
        cursor.moveToFirst();

        int idGrupo = Integer.parseInt(cursor.getString(0));
        Grupo grupo = new Grupo();
        grupo.setIdGroup(idGrupo);
        // A null parentGroupId leaves setIdParentGroup uncalled.
        if (cursor.getString(1) != null)
            grupo.setIdParentGroup(Integer.parseInt(cursor.getString(1)));
        grupo.setName(cursor.getString(2));
        grupo.setSubGrupos(getSubgrupos(idGrupo));

        cursor.close();
        return grupo;
    }

    private List<Grupo> getSubgrupos (int idGrupo) {
        List<Grupo> mList = new LinkedList<>();

        // idGrupo is an int, so concatenation adds only digits; SELECT * means the table's first
        // three columns must be id, parentGroupId and name.
        String query = "SELECT * FROM groups WHERE parentGroupId = " + idGrupo + " ORDER BY name asc";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                Grupo grupo = new Grupo();
                grupo.setIdGroup(id);
                if (cursor.getString(1) != null)
                    grupo.setIdParentGroup(Integer.parseInt(cursor.getString(1)));
                grupo.setName(cursor.getString(2));
                grupo.setSubGrupos(getSubgrupos(id));
                mList.add(grupo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mList;
    }
}
