package br.gov.rs.bentogoncalves.guia.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Database access layer para os acesso as outras Class Database
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * All three arrays are indexed by language: 0 pt, 1 en, 2 es. A lang outside 0..2 throws
     * ArrayIndexOutOfBoundsException. Raising an entry here forces a recopy of that language's
     * file.
     */
    private static int[] DB_VERSION = {33,33,33};
    /**
     * The app's databases folder, where SQLiteOpenHelper opens the files. Taken from the context
     * in the constructor.
     */
    private static String DB_PATH;
    private static String[] DB_NAME = {"BGDatabase-pt.sqlite", "BGDatabase-en.sqlite", "BGDatabase-es.sqlite"};
    private static String[] DB_VERSION_LANG = {"DB_VERSION_PT", "DB_VERSION_EN", "DB_VERSION_ES"};

    private SQLiteDatabase myDatabase;
    private final Context myContext;
    private int language = 0;

    /**
     * The per-language name and version go to SQLiteOpenHelper, so onUpgrade runs when
     * DB_VERSION[lang] rises.
     */
    public DatabaseHelper (Context context, int lang) {
        super(context, DB_NAME[lang], null, DB_VERSION[lang]);
        myContext = context;
        language = lang;
        DB_PATH = context.getDatabasePath(DB_NAME[lang]).getParent() + "/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {
        // The copied version is stored per language in the "TURISMOBENTO" preferences. A missing
        // key reads as 0, which differs from every version here and forces a recopy.
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            try {
                // A fresh install may not have the databases folder yet.
                new File(DB_PATH).mkdirs();
                copyDataBase();
                myContext.getSharedPreferences("TURISMOBENTO", Context.MODE_PRIVATE).edit()
                        .putInt(DB_VERSION_LANG[language], DB_VERSION[language]).apply();
            } catch (IOException e) {
                // IOException is rethrown as Error, so callers that catch IOException do not see
                // copy failures.
                throw new Error("Error copying Database");
            }
        } else {
            SharedPreferences prefs = myContext.getSharedPreferences(
                    "TURISMOBENTO", Context.MODE_PRIVATE);
            int db_antiga = prefs.getInt(DB_VERSION_LANG[language], 0);

            if (db_antiga != DB_VERSION[language]) {
                Log.e("DATABASE", "Copiando a base de dados: " + DB_NAME[language] + " versao: " + DB_VERSION_LANG[language]);
                myContext.deleteDatabase(DB_PATH + DB_NAME[language]);

                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt(DB_VERSION_LANG[language], DB_VERSION[language]);
                edit.apply();

                // Makes SQLiteOpenHelper create the databases directory and file before the copy
                // overwrites it.
                this.getReadableDatabase();

                try {
                    copyDataBase();
                } catch (Exception e) {
                    throw new Error("Error copying Database");
                }
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if exist.
     */
    public boolean checkDataBase() {
        // A read-only open serves as the existence test. Any SQLiteException, including one from
        // an unreadable file, counts as absent.
        SQLiteDatabase checkDB = null;
        boolean isExist = false;
        try {
            String myPath = DB_PATH + DB_NAME[language];
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
            checkDB.close();
            isExist = true;
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring ByteStream.
     */
    private void copyDataBase() throws IOException {
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME[language];

        //Open your local db as the input stream and the empty db as the output stream; both are
        //closed at the end, also when the copy fails
        try (InputStream myInput = myContext.getAssets().open(DB_NAME[language]);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream. The copy proceeds in chunks of up to 1024 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }

    public void openDataBase() throws SQLException {
        //Open the database
        String myPath = DB_PATH + DB_NAME[language];
        // This handle is only kept so close() can release it. Queries go through
        // getReadableDatabase.
        myDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // Releases both the manually opened handle and the one SQLiteOpenHelper manages.
        if (myDatabase != null)
            myDatabase.close();
        super.close();
    }

    /**
     * Left empty because the schema comes from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    //Execucao apenas quando a versao da base de dados for atualizado 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("DATABASE::", "UPDATE DATABASE");
        if (oldVersion != newVersion) {
            try {
                Log.d("DATABASE::", "REMOVED");
                // Only the file name is passed, and the context resolves it inside the app's
                // databases directory.
                myContext.deleteDatabase(DB_NAME[language]);
                createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
