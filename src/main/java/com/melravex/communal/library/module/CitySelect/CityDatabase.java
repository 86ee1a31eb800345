/*
 * Gives access to the bundled city-code SQLite database. On first use it copies the raw resource
 * into the app's databases folder, then opens that file. Each call opens a new handle that the
 * caller must close, as CityQuery does.
 */
package com.melravex.communal.library.module.CitySelect;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.melravex.communal.library.RawResources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabase {
    /**
     * Table that loadAllCities queries; getCityCode names it directly in its SQL.
     */
    public static String tableName = "map";

    public static SQLiteDatabase openDatabase(Context context) {
        SQLiteDatabase db = null;
        try {
            String packgeName=context.getPackageName();
            // The app's own databases folder, wherever the system puts it (user, test sandbox).
            String databasepath=context.getDatabasePath("citycode.db").getParent() + "/";
            File file=new File(databasepath);
            if(!file.exists())
                file.mkdirs();
            String dbPath = databasepath + "citycode.db";
            file=new File(dbPath);

            // The copy is made only when the file is absent; an existing file is reused as it is.
            if(!file.exists()){
                InputStream is = context.getResources().openRawResource(RawResources.citycode);
                FileOutputStream fos = null;
                boolean copied = false;
                try {
                    fos = new FileOutputStream(dbPath);
                    byte[] buffer = new byte[50000];

                    /*-------------复制文件-----------*/
                    boolean eof = false;
                    while(!eof){
                        int count = is.read(buffer);

                        // read returns -1 at the end of the stream; zero is treated the same way
                        // and also ends the loop.
                        if (count <= 0) {
                            eof = true;
                        } else {
                            fos.write(buffer, 0, count);
                        }
                    }
                    fos.close();
                    fos = null;
                    copied = true;
                } finally {
                    if (fos != null) {
                        try { fos.close(); } catch (IOException ignored) { }
                    }
                    // A partial copy is deleted, so the next call copies again instead of opening
                    // a truncated file.
                    if (!copied) {
                        file.delete();
                    }
                    try { is.close(); } catch (IOException ignored) { }
                }
            }

            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return db;
    }
}
