// Stand-in for LitePal (guolindev, org.litepal), which no reachable registry serves. This part
// holds the store: one SQLite database of the application, with one table per model class whose
// columns come from the class's fields (an "id" field is the row id). Values always go in as SQL
// parameters.
package org.litepal.tablemanager;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class Connector {
    /**
     * The name and version are fixed here, and onCreate and onUpgrade do nothing. LitePal reads
     * the name, version and mapped classes from litepal.xml and builds the tables on create or
     * upgrade.
     */
    private static final String DB_NAME = "litepal.db";
    private static Application openedFor;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> readyTables = new HashSet<>();

    private Connector() {
    }

    private static Application currentApplication() {
        try {
            // This stub finds the application through ActivityThread by reflection. LitePal takes
            // its context from LitePal.initialize or LitePalApplication.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("LitePal: no application context", e);
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        Application app = currentApplication();
        if (app == null) {
            throw new IllegalStateException("LitePal: no application context");
        }
        if (helper == null || openedFor != app) {
            if (helper != null) {
                helper.close();
            }
            readyTables.clear();
            openedFor = app;
            helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    /** The stored fields of a model: its own and its superclasses' up to the LitePal base class. */
    public static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && !c.getName().startsWith("org.litepal."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static boolean isIdField(Field field) {
        return "id".equalsIgnoreCase(field.getName());
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        // Date and byte[] fields get no column here and are never stored, unlike LitePal, which
        // stores both.
        return null;
    }

    /** Opens the model's table, creating it or adding new columns where the class has grown. */
    public static synchronized SQLiteDatabase tableFor(Class<?> modelClass) {
        SQLiteDatabase db = getDatabase();
        if (readyTables.contains(modelClass)) {
            return db;
        }
        String table = tableName(modelClass);
        db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement)");
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase(Locale.US));
            }
        } finally {
            cursor.close();
        }
        // A table made on first use here only ever gains columns. A LitePal upgrade also removes
        // the columns of fields the class no longer has.
        for (Field field : columnFields(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase(Locale.US))) {
                db.execSQL("alter table " + table + " add column " + field.getName() + " " + sqlType(field.getType()));
            }
        }
        readyTables.add(modelClass);
        return db;
    }

    /** The model's field values, without the id. */
    public static ContentValues valuesOf(Object model) {
        ContentValues values = new ContentValues();
        for (Field field : columnFields(model.getClass())) {
            if (isIdField(field)) {
                continue;
            }
            try {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    if (value instanceof Float || value instanceof Double) {
                        values.put(field.getName(), ((Number) value).doubleValue());
                    } else {
                        values.put(field.getName(), ((Number) value).longValue());
                    }
                } else {
                    values.put(field.getName(), value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    /** Sets the model's id field, if it has one, to the row id. */
    public static void setId(Object model, long id) {
        for (Field field : columnFields(model.getClass())) {
            if (isIdField(field)) {
                try {
                    setNumber(field, model, id);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Reads the rows of a cursor (which includes the id column) into new model objects. */
    public static <T> List<T> read(Class<T> modelClass, Cursor cursor) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columnFields(modelClass);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (type == char.class || type == Character.class) {
                        String s = cursor.getString(index);
                        if (s != null && !s.isEmpty()) {
                            field.set(model, s.charAt(0));
                        }
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(model, cursor.getLong(index) != 0);
                    } else if (type == float.class || type == Float.class) {
                        field.set(model, cursor.getFloat(index));
                    } else if (type == double.class || type == Double.class) {
                        field.set(model, cursor.getDouble(index));
                    } else {
                        setNumber(field, model, cursor.getLong(index));
                    }
                }
                long id = cursor.getLong(cursor.getColumnIndex("id"));
                org.litepal.crud.LitePalSupport.attach(model, id);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static void setNumber(Field field, Object model, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, (int) value);
        } else if (type == long.class || type == Long.class) {
            field.set(model, value);
        } else if (type == short.class || type == Short.class) {
            field.set(model, (short) value);
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) value);
        }
    }

    /** Every stored column of the model's table, id first. */
    public static String[] columns(Class<?> modelClass) {
        List<String> names = new ArrayList<>();
        names.add("id");
        for (Field field : columnFields(modelClass)) {
            if (!isIdField(field)) {
                names.add(field.getName());
            }
        }
        return names.toArray(new String[0]);
    }
}
