package com.mireto.theme.db;

import android.net.Uri;

/**
 * DB定义
 *
 */
public class Tables {
	
	/**
	 * Every URI below is built from AUTHORITY_URI, so changing this value moves all paths at once.
	 */
	public static final String AUTHORITY = "com.android.pthemes";
	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
	/**
	 * Primary key column shared by every table; each createSQL declares it INTEGER PRIMARY KEY
	 * AUTOINCREMENT.
	 */
	public static final String _ID = "_id";
	
	/**
	 * Theme records; a theme is identified by the package name stored in PKGNAME.
	 */
	public static class Theme{
		public static final String T_NAME = "theme";
		/**
		 * Path "themes"; CONTENT_USED_URI is "themesUsed" and QUERY_CONTENT_URI is
		 * "themes/lookup". ResHelper reads the active theme's package from the first row of
		 * CONTENT_USED_URI.
		 */
		public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME+"s");
		public static final Uri CONTENT_USED_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME+"s"+"Used");
		public static final Uri QUERY_CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME+"s"+"/lookup");
		public static final String NAME = "_name";
		public static final String PKGNAME = "pkgName";
		public static final String STATUS = "status";
		public static final String AUTHOR = "_author";
		public static final String DISC = "_discrib";
		public static final String AMOUNT = "_amount";
		public static final String UPDATE_TIME = "update_time";
		public static final String CREATE_TIME = "create_time";
		public static final String DEV_TIME = "dev_time";
		public static final String TYPE = "type";
		public static final String AUTHOR_EMAIL = "email";
		public static final String VERSION = "_version";
		public static final String THUMB = "_thumb";
		
		/**
		 * Builds CREATE TABLE theme (...) with columns in the order appended; the last column has
		 * no trailing comma, so the closing parenthesis yields valid SQL. STATUS and AMOUNT
		 * default to 0; UPDATE_TIME and CREATE_TIME are INTEGER while DEV_TIME is TEXT.
		 */
		public static String createSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ").append(Theme.T_NAME).append(" (");
			sb.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
			sb.append(Theme.NAME).append(" TEXT,");
			sb.append(Theme.PKGNAME).append(" TEXT,");
			sb.append(Theme.STATUS).append(" INTEGER DEFAULT 0,");
			sb.append(Theme.AUTHOR).append(" TEXT,");
			sb.append(Theme.DISC).append(" TEXT,");
			sb.append(Theme.AMOUNT).append(" INTEGER DEFAULT 0,");
			sb.append(Theme.UPDATE_TIME).append(" INTEGER,");
			sb.append(Theme.CREATE_TIME).append(" INTEGER,");
			sb.append(Theme.DEV_TIME).append(" TEXT,");
			sb.append(Theme.TYPE).append(" TEXT,");
			sb.append(Theme.AUTHOR_EMAIL).append(" TEXT,");
			sb.append(Theme.VERSION).append(" TEXT,");
			sb.append(Theme.THUMB).append(" TEXT");
			sb.append(')');

			return sb.toString();
		}
		
		/**
		 * IF EXISTS makes dropping a table that was never created a no-op rather than an SQL
		 * error.
		 */
		public static String dropSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ").append(Theme.T_NAME);
			return sb.toString();
		}
	}
	
	/**
	 * Callers that read by index rely on this order: _id is index 0, NAME 1, PKGNAME 2.
	 */
	public static final String[] ThemeProjection = new String[] {
		_ID, Theme.NAME, Theme.PKGNAME, Theme.AUTHOR, Theme.AMOUNT, Theme.DISC, Theme.VERSION,
	};
	
	/**
	 * Per-theme icon entries, linked to their theme through THEME_ID.
	 */
	public static class Icons{
		public static final String T_NAME = "icons";
		public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME);
		/**
		 * Path "iconsmix"; ResHelper queries it with a theme package as the only selection
		 * argument and reads COMPONENT and IMG.
		 */
		public static final Uri CONTENT_MIX_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME+"mix");
		/**
		 * ResHelper splits this value on "/" and keys its icon map on the second part when there
		 * is one.
		 */
		public static final String COMPONENT = "comp";
		public static final String IMG = "imgName";
		public static final String THEME_ID = "themeId";
		
		public static String createSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ").append(Icons.T_NAME).append(" (");
			sb.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
			sb.append(Icons.COMPONENT).append(" TEXT,");
			sb.append(Icons.IMG).append(" TEXT,");
			sb.append(Icons.THEME_ID).append(" INTEGER");
			sb.append(')');
			return sb.toString();
		}
		
		public static String dropSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ").append(Icons.T_NAME);
			return sb.toString();
		}
	}
	
	public static final String[] IconProjection = new String[] {
		_ID, Icons.COMPONENT, Icons.IMG, Icons.THEME_ID
	};
	
	/**
	 * The table is named "desk_preview" but the URIs use "previews" and "previewsmix", so paths
	 * here cannot be derived from T_NAME.
	 */
	public static class Preview{
		public static final String T_NAME = "desk_preview";
		public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, "previews");
		public static final Uri CONTENT_MIX_URI = Uri.withAppendedPath(AUTHORITY_URI, "previewsmix");
		public static final String IMG = "imgName";
		public static final String SORT = "_sort";
		public static final String THEME_ID = "themeId";
		
		public static String createSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ").append(Preview.T_NAME).append(" (");
			sb.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
			sb.append(Preview.IMG).append(" TEXT,");
			// New preview rows get sort value 9 unless one is supplied.
			sb.append(Preview.SORT).append(" INTEGER DEFAULT 9,");
			sb.append(Preview.THEME_ID).append(" INTEGER");
			sb.append(')');
			return sb.toString();
		}
		
		public static String dropSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ").append(Preview.T_NAME);
			return sb.toString();
		}
	}
	
	public static final String[] PreviewProjection = new String[] {
		_ID, Preview.SORT, Preview.IMG, Preview.THEME_ID
	};
	
	/**
	 * Relative asset path "desk/imgPreview.png".
	 */
	public static final String DESK_PAGE_IMG = "desk/"+"imgPreview.png";
	
	/**
	 * Key/value settings per theme, each row tagged with THEME_ID and a type stored as text.
	 */
	public static class Config{
		public static final String T_NAME = "config";
		public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME);
		public static final Uri CONTENT_MIX_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME+"mix");
		public static final String KEY = "_key";
		public static final String VALUE = "_val";
		public static final String TYPE = "_type";
		public static final String DISC = "discrib";
		public static final String THEME_ID = "themeId";
		
		public static String createSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ").append(Config.T_NAME).append(" (");
			sb.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
			sb.append(Config.KEY).append(" TEXT,");
			sb.append(Config.VALUE).append(" TEXT,");
			sb.append(Config.TYPE).append(" TEXT,");
			sb.append(Config.DISC).append(" TEXT,");
			sb.append(Config.THEME_ID).append(" INTEGER");
			sb.append(')');
			return sb.toString();
		}
		
		public static String dropSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ").append(Config.T_NAME);
			return sb.toString();
		}
	}
	
	/**
	 * DISC is not in this projection, so queries that use it do not return the description column.
	 */
	public static final String[] ConfigProjection = new String[] {
		_ID, Config.KEY, Config.VALUE, Config.TYPE, Config.THEME_ID
	};
	
	/**
	 * Lock screen layout settings; ResHelper reads the first row of CONTENT_USED_URI
	 * ("lockconfigUsed") into a LockConfigBean by column name.
	 */
	public static class LockScrConfig{
		public static final String T_NAME = "lockconfig";
		public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME);
		public static final Uri CONTENT_USED_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME+"Used");
		public static final String PKGNAME = "pkgName";
		public static final String NAME = "_name";
		public static final String STATUS = "status";
		public static final String LOCK_TYPE = "lockType";
		public static final String DATE_SZ = "dateSz";
		public static final String DATE_COLOR = "dateColor";
		public static final String TIME_COLOR = "timeColor";
		public static final String TIME_SZ = "timeSz";
		/**
		 * Positions use short column names tX, tY, dX and dY; ResHelper reads them, like the
		 * sizes, with getInt.
		 */
		public static final String TIME_X = "tX";
		public static final String TIME_Y = "tY";
		public static final String DATE_X = "dX";
		public static final String DATE_Y = "dY";
		public static final String HINT = "_hint";
		public static final String DIRECT = "_direct";
		
		/**
		 * The column order here differs from the order of the constants above; readers look
		 * columns up by name, so only the names have to match.
		 */
		public static String createSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ").append(LockScrConfig.T_NAME).append(" (");
			sb.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
			sb.append(LockScrConfig.PKGNAME).append(" TEXT,");
			sb.append(LockScrConfig.NAME).append(" TEXT,");
			sb.append(LockScrConfig.STATUS).append(" INTEGER DEFAULT 0,");
			sb.append(LockScrConfig.LOCK_TYPE).append(" INTEGER,");
			sb.append(LockScrConfig.DIRECT).append(" INTEGER,");
			sb.append(LockScrConfig.HINT).append(" TEXT DEFAULT '',");
			sb.append(LockScrConfig.TIME_COLOR).append(" TEXT,");
			sb.append(LockScrConfig.TIME_SZ).append(" INTEGER,");
			sb.append(LockScrConfig.TIME_X).append(" INTEGER,");
			sb.append(LockScrConfig.TIME_Y).append(" INTEGER,");
			sb.append(LockScrConfig.DATE_COLOR).append(" TEXT,");
			sb.append(LockScrConfig.DATE_SZ).append(" INTEGER,");
			sb.append(LockScrConfig.DATE_X).append(" INTEGER,");
			sb.append(LockScrConfig.DATE_Y).append(" INTEGER"); 
			sb.append(')');
			return sb.toString();
		}
		
		public static String dropSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ").append(LockScrConfig.T_NAME);
			return sb.toString();
		}
	}
	
	/**
	 * Lock screen images; the table is "lockimg" while the URIs use "lockscr" and "lockscrUsed".
	 * ResHelper takes PKGNAME from the first used row to open that package's lockscr/lockscr.jpg
	 * asset.
	 */
	public static class LockImg{
		public static final String T_NAME = "lockimg";
		public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, "lockscr");
		public static final Uri CONTENT_USED_URI = Uri.withAppendedPath(AUTHORITY_URI, "lockscrUsed");
		public static final String PKGNAME = "pkgName";
		public static final String NAME = "_name";
		public static final String THEME_ID = "themeId";
		public static final String STATUS = "status";
		public static final String THUMB = "_thumb";
		public static final String RAWIMG = "rawImg";
		
		public static String createSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ").append(LockImg.T_NAME).append(" (");
			sb.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
			sb.append(LockImg.PKGNAME).append(" TEXT,");
			sb.append(LockImg.NAME).append(" TEXT,");
			sb.append(LockImg.THEME_ID).append(" INTEGER,");
			sb.append(LockImg.STATUS).append(" INTEGER DEFAULT 0,");
			sb.append(LockImg.THUMB).append(" TEXT,");
			sb.append(LockImg.RAWIMG).append(" TEXT");
			sb.append(')');
			return sb.toString();
		}
		
		public static String dropSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ").append(LockImg.T_NAME);
			return sb.toString();
		}
	}
	
	/**
	 * Index 1 is PKGNAME; THEME_ID comes after STATUS here, unlike the table's column order.
	 */
	public static final String[] LockProjection = new String[] {
		_ID, LockImg.PKGNAME, LockImg.NAME, LockImg.STATUS, LockImg.THEME_ID,
		LockImg.THUMB, LockImg.RAWIMG
	};
	
	/**
	 * Same columns as LockImg; the unqualified names inside createSQL and dropSQL resolve to this
	 * class's own constants. Table and path are "wallpaper", the used path "wallpaperUsed".
	 */
	public static class WallpaperImg{
		public static final String T_NAME = "wallpaper";
		public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME);
		public static final Uri CONTENT_USED_URI = Uri.withAppendedPath(AUTHORITY_URI, T_NAME+"Used");
		public static final String PKGNAME = "pkgName";
		public static final String NAME = "_name";
		public static final String THEME_ID = "themeId";
		public static final String STATUS = "status";
		public static final String THUMB = "_thumb";
		public static final String RAWIMG = "rawImg";
		
		public static String createSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ").append(T_NAME).append(" (");
			sb.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
			sb.append(PKGNAME).append(" TEXT,");
			sb.append(NAME).append(" TEXT,");
			sb.append(THEME_ID).append(" INTEGER,");
			sb.append(STATUS).append(" INTEGER DEFAULT 0,");
			sb.append(THUMB).append(" TEXT,");
			sb.append(RAWIMG).append(" TEXT");
			sb.append(')');
			return sb.toString();
		}
		
		public static String dropSQL(){
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ").append(T_NAME);
			return sb.toString();
		}
	}
	
	/**
	 * Same column order as LockProjection, over the wallpaper table's columns.
	 */
	public static final String[] WallProjection = new String[] {
		_ID, WallpaperImg.PKGNAME, WallpaperImg.NAME, WallpaperImg.STATUS, WallpaperImg.THEME_ID,
		WallpaperImg.THUMB, WallpaperImg.RAWIMG
	};
	
	/**
	 * Broadcast action names; BRD_EXTRA ("pkg_name") and BRD_EXTRA_TYPE ("p_type") are the extra
	 * keys that go with them. The wallpaper action's value begins with "lockscr_", so match on the
	 * constants rather than on a prefix.
	 */
	public static final String BRD_ACTION_HOME_SHOT = "home_page_screen_shot_action";
	public static final String BRD_ACTION_INSTALLED = "theme_install_and_parse_success";
	public static final String BRD_ACTION_PARSE_FAIL = "theme_installed_not_adapter_apk";
	public static final String BRD_ACTION_UNINSTALL_DEL = "theme_uninstall_and_del_success";
	public static final String BRD_ACTION_APPLY_THEME = "theme_applied_notification";
	public static final String BRD_ACTION_APPLY_LOCK = "lockscr_applied_notification";
	public static final String BRD_ACTION_APPLY_WALL = "lockscr_applied_wallpaper";
	
	public static final String BRD_EXTRA = "pkg_name";
	public static final String BRD_EXTRA_TYPE = "p_type";
	
	
	
}
