// Stand-in for LitePal (guolindev, org.litepal.crud.LitePalSupport), which no reachable registry
// serves: the base of the app's stored models. save() inserts the model as a new row of its
// class's table (and sets its id field), or rewrites its row once it has been saved or read.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

public class LitePalSupport {
    private transient long baseObjId;

    /** Marks a model read from the store as the row with this id. */
    public static void attach(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
    }

    public boolean save() {
        try {
            SQLiteDatabase db = Connector.tableFor(getClass());
            // Only number, boolean, char and string fields are written here; LitePal's save also
            // stores the links to associated models.
            ContentValues values = Connector.valuesOf(this);
            String table = Connector.tableName(getClass());
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            Connector.setId(this, id);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
