/*
 * Reads the bundled city database opened through CityDatabase. loadAllCities turns every row of
 * the map table into a CityModel from its pr, city and code columns. getCityCode looks up a single
 * code by name. Each call opens and closes its own database handle, so each call is independent
 * and each one pays for its own open.
 */
package com.melravex.communal.library.module.CitySelect;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

public class CityQuery {
    public static ArrayList<CityModel> loadAllCities(Context mContext){
        ArrayList<CityModel> cityList = new ArrayList<CityModel>();
        SQLiteDatabase sqliteDB = CityDatabase.openDatabase(mContext);

        Cursor cursor = sqliteDB.query(CityDatabase.tableName, null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CityModel model = new CityModel();
                model.setPr(cursor.getString(cursor.getColumnIndex("pr")));
                model.setCity(cursor.getString(cursor.getColumnIndex("city")));
                model.setCode(cursor.getString(cursor.getColumnIndex("code")));
                cityList.add(model);
            }
            cursor.close();
        }
        sqliteDB.close();
        return cityList;
    }

    /**
     * An empty name returns a fixed default code. A name longer than 2 characters that ends with 市
     * loses its last character before the lookup. Returns the last matching row's code, or null
     * when none matches.
     */
    public static  String getCityCode(Context mContext, String city){
        String code = null;
        if(TextUtils.isEmpty(city))
            code = "101280601";
        else {
            // A four-character name ending in 市 is looked up with three characters; a
            // two-character name is looked up unchanged.
            if (city.length() > 2 && city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }

            SQLiteDatabase sqliteDB = CityDatabase.openDatabase(mContext);
            // The name is bound as a query parameter instead of being joined into the SQL.
            String sql = "select code from map where city=?";

            Cursor cursor = sqliteDB.rawQuery(sql, new String[]{city});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    code = cursor.getString(0);
                }
                cursor.close();
            }
            sqliteDB.close();
        }
        return code;
    }
}
