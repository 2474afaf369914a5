/*
 * Keeps media records in one SQLite table through Android's SQLiteOpenHelper, which creates the
 * table the first time the database is opened. Callers hand in MediaBean objects:
 * getContentValuePairsForMediaBean turns a bean into column/value pairs for both insert and
 * update. Reads rebuild beans in two ways: by column name for the full list, and by column
 * position for a single lookup. addMediaData looks for an existing row with the given id before
 * inserting, so repeating the same id adds nothing. The read and delete methods close the database
 * after their one statement.
 */
package com.milavia.ebravo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAdapter extends SQLiteOpenHelper{

	// Database Name
	private static final String DATABASE_NAME = "ebravo";
	// Database Version
	private static final int DATABASE_VERSION = 1; 
	private static final String TABLE_MEDIA = "table_media";
	private static final String KEY_MEDIA_ID = "media_id";
	private static final String KEY_NAME = "name";
	private static final String KEY_IMAGE_URL ="image_url";
	private static final String KEY_MEDIA_URL ="media_url";
	/**
	 * This exact string is the column name that onCreate writes into the schema. onUpgrade does
	 * nothing, so changing the string would not change tables that have already been created.
	 */
	private static final String KEY_CATEGORY ="cagtegory";
	private static final String KEY_VIEW ="view";
	private static final String KEY_DOWNLOAD ="download";
	private static final String KEY_DESCRYPTION = "descryption";
	private static final String KEY_PRINT = "print";
	/**
	 * This is the projection used by getMediaBeanFromColumn. Its order, not the CREATE TABLE
	 * order, fixes the positions that getMediaBeanFromCursor reads: index 0 is media_id and index
	 * 6 is download.
	 */
	private static String MEDIA_TABLE_COLUMNS[] = new String[]{KEY_MEDIA_ID,KEY_NAME,KEY_IMAGE_URL,KEY_MEDIA_URL,KEY_CATEGORY,KEY_VIEW,KEY_DOWNLOAD,KEY_DESCRYPTION,KEY_PRINT};

	/***
	 * Constructor
	 */
	public DatabaseAdapter(Context context){
		// No cursor factory is passed. The helper calls onCreate when the database does not exist
		// yet, and calls onUpgrade only if DATABASE_VERSION is raised above the stored version.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		// Because media_id is an INTEGER PRIMARY KEY, it is SQLite's rowid, so the value that
		// insert returns is the bean's id.
		String CREATE_MEDIA_TABLE = "CREATE TABLE " + TABLE_MEDIA + "("
				+ KEY_MEDIA_ID + " INTEGER PRIMARY KEY, " + KEY_NAME + " TEXT, "
				+ KEY_IMAGE_URL + " TEXT, " + KEY_MEDIA_URL + " TEXT, "
				+ KEY_CATEGORY + " TEXT, " + KEY_VIEW + " TEXT, "+ KEY_DESCRYPTION + " TEXT, "+ KEY_PRINT + " TEXT, "+ KEY_DOWNLOAD + " TEXT"+")";
		db.execSQL(CREATE_MEDIA_TABLE);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The duplicate check uses the id argument, but the inserted key comes from the bean. The
	 * check therefore guards the bean's own row only when id equals
	 * String.valueOf(mediaBean.getId()).
	 */
	public long addMediaData(MediaBean mediaBean,String id) {
		long values = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor	c =	db.rawQuery("SELECT * FROM " + TABLE_MEDIA
				+ " where "+ KEY_MEDIA_ID + " = ?", new String[]{id});
		int count = c.getCount();
		c.close();
		// For example, if a row with id "5" exists, count is 1, nothing is written and 0 is
		// returned. Otherwise the method returns insert's result: the new rowid, or -1 on failure.
		if(count <= 0)
		{
			values = db.insert(TABLE_MEDIA, null, getContentValuePairsForMediaBean(mediaBean));
			db.close();
			return values;
			
		}
		return values;
	}
	
	/**
	 * Returns the number of rows changed, which is 0 when no row has the bean's id. All nine
	 * columns are overwritten, so any null bean field becomes NULL in the row.
	 */
	public int updateMediaData(MediaBean mediaBean) {
		int values = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		int media_id= mediaBean.getId();
		values = db.update(TABLE_MEDIA,getContentValuePairsForMediaBean(mediaBean),KEY_MEDIA_ID + " = ?",new String[] { String.valueOf(media_id) });
		return values;
	}
	
	public MediaBean getMediaBean(int id) {
		return getMediaBeanFromColumn(KEY_MEDIA_ID, id);
	}
	
	/**
	 * The column name is joined into the SQL text, while the value is bound as a parameter. Only
	 * the first matching row becomes a bean, and null is returned when nothing matches.
	 */
	private MediaBean getMediaBeanFromColumn(String column_name, int value) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.query(TABLE_MEDIA, MEDIA_TABLE_COLUMNS, column_name + "=?",
				new String[] { String.valueOf(value) }, null, null, null, null);

		MediaBean bean;
		if (c != null && !c.isClosed() && c.moveToFirst())
			bean = getMediaBeanFromCursor(c);
		else
			bean = null;
		c.close();
		db.close();

		return bean;
	}
	
	
	/**
	 * SELECT * reads columns by name, so the CREATE TABLE order does not matter here. There is no
	 * ORDER BY, and an empty table gives an empty list rather than null.
	 */
	public List<MediaBean> getMediaBeanList() {
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "SELECT * FROM " + TABLE_MEDIA;
		Cursor c = db.rawQuery(sql, null);

		List<MediaBean> list = new ArrayList<MediaBean>();

		if (c != null && !c.isClosed() && c.moveToFirst())
			do {
				MediaBean objectBeans = new MediaBean();
				objectBeans.setId(c.getInt((c.getColumnIndex(KEY_MEDIA_ID))));
				objectBeans.setName(c.getString((c.getColumnIndex(KEY_NAME))));
				objectBeans.setImage(c.getString((c.getColumnIndex(KEY_IMAGE_URL))));
				objectBeans.setUrl(c.getString((c.getColumnIndexOrThrow(KEY_MEDIA_URL))));
				objectBeans.setCategory(c.getString((c.getColumnIndex(KEY_CATEGORY))));
				objectBeans.setView(c.getString((c.getColumnIndex(KEY_VIEW))));
				objectBeans.setDownload(c.getString((c.getColumnIndex(KEY_DOWNLOAD))));
				// If reading the description or print column throws, the exception is swallowed,
				// those two fields stay unset, and the bean is still added.
				try{
					objectBeans.setDes(c.getString((c.getColumnIndex(KEY_DESCRYPTION))));
					objectBeans.setPrint(c.getString((c.getColumnIndex(KEY_PRINT))));
				}
				catch(Exception lEx){
				}
				list.add(objectBeans);
			} while (c.moveToNext());
		c.close();
		db.close();

		return list;
	}
	
	/**
	 * Deleting an id that has no row changes nothing.
	 */
	public void deleteMediaBeanFromNo(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_MEDIA, KEY_MEDIA_ID + " = ?", new String[] { String.valueOf(id) });
		db.close();
	}
	
	public int deleteAllMediaBean() {
		SQLiteDatabase db = this.getWritableDatabase();
		int i = db.delete(TABLE_MEDIA, null, null);
		db.close();
		return i;
	}
	
	/**
	 * Values are read by position from a cursor built with MEDIA_TABLE_COLUMNS, so only indices 0
	 * to 6 (media_id through download) reach the constructor. Description and print are not read.
	 */
	private static MediaBean getMediaBeanFromCursor(Cursor cursor) {
		return new MediaBean(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),cursor.getString(6));
	}

	/**
	 * The same nine pairs serve both insert and update, and media_id is included, so update
	 * rewrites the key with the value it already has.
	 */
	private static ContentValues getContentValuePairsForMediaBean(MediaBean objectBean) {

		ContentValues values = new ContentValues();
		values.put(KEY_MEDIA_ID, objectBean.getId());
		values.put(KEY_NAME, objectBean.getName());
		values.put(KEY_IMAGE_URL, objectBean.getImage());
		values.put(KEY_CATEGORY, objectBean.getCategory());
		values.put(KEY_MEDIA_URL, objectBean.getUrl());
		values.put(KEY_VIEW, objectBean.getView());
		values.put(KEY_DOWNLOAD, objectBean.getDownload());
		values.put(KEY_DESCRYPTION, objectBean.getDes());
		values.put(KEY_PRINT, objectBean.getPrint());
		return values;
	}
}
