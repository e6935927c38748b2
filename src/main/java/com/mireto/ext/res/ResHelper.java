/*
 * Serves theme images (app icons, icon backgrounds and mask, folder background, previews,
 * wallpaper, lock screen image) as input streams read from another installed package's assets,
 * plus lock screen layout settings. A single instance, built on first request, finds the theme
 * package in use through the theme content provider. It loads that theme's component-to-image map
 * and opens a package context on it. Every asset path is a density folder chosen once at
 * construction, then a subfolder and a file name. Switching theme through changePkg or
 * setTargetCtx reloads the map and the lock config and drops the cached AssetManager, so later
 * reads come from the new package.
 */
package com.mireto.ext.res;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.text.TextUtils;

import com.mireto.theme.db.Tables;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Helper class,use ams asset
 */
public class ResHelper {
	
	/**
	 * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
	 * fully constructed object to other threads.
	 */
	private volatile static ResHelper INSTANCE = null;
	private Context mCtx;
	private Context targetCtx;
	/**
	 * Maps a component key (the part after "/" in the provider's component string) to the image
	 * entry that getAppIconStream opens.
	 */
	private HashMap<String,IconBean> mMap = new HashMap<String,IconBean>();
	private String targetPkg;
	private boolean initing = false;
	/**
	 * AssetManager of targetCtx, fetched on the first stream request and reset to null whenever
	 * the icon map is reloaded.
	 */
	private AssetManager mAssets = null;
	private Context lockCtx = null;
	/**
	 * Density folder prefix such as "drawable-xhdpi/", set by getFolder in the constructor and not
	 * recomputed afterwards.
	 */
	private String targetFolder = "";
	
	/**
	 * Only the context passed on the first call is kept; the argument of every later call is
	 * ignored.
	 */
	public static ResHelper getInstance(Context ctx){
		if(INSTANCE == null){
			synchronized (ResHelper.class) {
				if(INSTANCE == null)
					INSTANCE = new ResHelper(ctx);
			}
		}
		
		return INSTANCE;
	}
	
	private ResHelper(Context ctx){
		mCtx = ctx;
		initFst();
	}
	
	/**
	 * Runs once from the constructor: picks the density folder, then applies the package from the
	 * first row of the used-theme query (column 0, per the projection) through changePkg. If the
	 * query gives no cursor or no rows, targetCtx stays null and every getter that needs it
	 * returns null.
	 */
	private void initFst(){
		getFolder(mCtx);
		mMap.clear();
		mAssets = null;
		lockCtx = null;
		String [] proj = {Tables.Theme.PKGNAME,Tables._ID};
		Cursor cr = mCtx.getContentResolver().query(Tables.Theme.CONTENT_USED_URI, proj, null, null, null);
		if(cr != null){
			if(cr.moveToNext()){
				String pkg = cr.getString(0);
				changePkg(pkg);
			}
			cr.close();
		}
		initing = false;
	}
	
	/**
	 * Rebuilds the icon map for targetPkg, which must already be set; targetPkg goes to the mixed
	 * icons URI as the sole selection argument. It also reloads the shared lock config.
	 */
	private void init(){
		mMap.clear();
		// Clearing the cached AssetManager forces the next stream request to take assets from the
		// new target context, not the previous theme.
		mAssets = null;
		lockCtx = null;
		String [] proj = {Tables.Icons.COMPONENT,Tables.Icons.IMG};
		Cursor cr = mCtx.getContentResolver().query(Tables.Icons.CONTENT_MIX_URI, proj, null, new String[]{targetPkg}, null);
		if(cr != null){
			while(cr.moveToNext()){
				IconBean bean = new IconBean();
				bean.name = cr.getString(1);
				// Column 0 is the component and column 1 the image name, following the projection
				// order. A value like "a.b/a.b.Main" is stored under "a.b.Main"; a value without
				// "/" is kept whole, and a null component becomes a null key.
				String comp = cr.getString(0);
				if(comp != null){
					String [] arr = comp.split("/");
					if(arr.length > 1)
						comp = arr[1];
				}
				mMap.put(comp, bean);
			}
			cr.close();
		}
		initing = false;
		initLockConfig();
	}
	
	/**
	 * Reloads only when no context exists yet or the package differs, so repeating the current
	 * package does nothing. The map is loaded before the package context is created, so for a
	 * package that is not installed the map is still filled but targetCtx ends up null.
	 */
	private void createContext(String pkg){
		if(targetCtx == null || targetPkg == null || !targetPkg.equals(pkg)){
			try {
				targetPkg = pkg;
				initing = true;
				init();
				targetCtx = mCtx.createPackageContext(pkg, Context.CONTEXT_INCLUDE_CODE |
						Context.CONTEXT_IGNORE_SECURITY);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				targetCtx = null;
			}
		}
	}
	
	/**
	 * Uses the supplied context as the target directly and always reloads, even for the package
	 * already in use.
	 */
	public void setTargetCtx(Context tar){
		targetPkg = tar.getPackageName();
		initing = true;
		init();
		targetCtx = tar;
	}
	
	public void changePkg(String pkg){
		createContext(pkg);
	}
	
	/**
	 * The argument is a key of the icon map, that is, the component part stored by init. Entries
	 * with type 2 or more give null; a failed open marks the entry type 2 so it is not tried again
	 * until init rebuilds the map.
	 */
	public InputStream getAppIconStream(String pkg){
		if(targetCtx == null)
			return null;
		
		IconBean bean = mMap.get(pkg);
		if(bean != null){
			if(bean.type >= 2)
				return null;
		}else
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
			.append("icon/").append(bean.name).toString();
			if(mAssets == null)
				mAssets = targetCtx.getAssets();
			ins = mAssets.open(path);
		} catch (IOException e) {
			bean.type = 2;
			e.printStackTrace();
		} 
		
		return ins;
	}
	
	/**
	 * Reads "preview/<img>" under the density folder from the given package, using this app's own
	 * context when the package is its own. Any failure, including a missing package, is printed
	 * and gives null.
	 */
	public InputStream getThemeThumb(String pkg,String img){
		if(TextUtils.isEmpty(pkg)){
			return null;
		}
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("preview/").append(img).toString();
			Context cc = null;
			if(pkg.equals(mCtx.getPackageName())){
				cc = mCtx;
			}else{
				 cc = mCtx.createPackageContext(pkg, Context.CONTEXT_INCLUDE_CODE |
						 Context.CONTEXT_IGNORE_SECURITY);
			}
			ins = cc.getAssets().open(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ins;
	}
	
	/**
	 * Returns null when no theme context exists or the file cannot be opened; a returned stream is
	 * the caller's to close.
	 */
	public InputStream getPatchIconStream(String img){
		if(targetCtx == null)
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("patch_icon/").append(img).toString();
			if(mAssets == null)
				mAssets = targetCtx.getAssets();
			ins = mAssets.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return ins;
	}
	
	public InputStream getPreviewStream(String img){
		if(targetCtx == null)
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("preview/").append(img).toString();
			if(mAssets == null)
				mAssets = targetCtx.getAssets();
			ins = mAssets.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return ins;
	}
	
	public InputStream getFolderBgStream(){
		if(targetCtx == null)
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("folder/").append("folder_bg.png").toString();
			if(mAssets == null)
				mAssets = targetCtx.getAssets();
			ins = mAssets.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return ins;
	}
	
	/**
	 * With index 3 and folder "drawable-xhdpi/", opens "drawable-xhdpi/iconbg/icon_3.png".
	 */
	public InputStream getIconBgStream(int index){
		if(targetCtx == null)
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("iconbg/").append("icon_")
				.append(index).append(".png").toString();
			if(mAssets == null)
				mAssets = targetCtx.getAssets();
			ins = mAssets.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return ins;
	}
	
	public InputStream getIconBgStream(){
		if(targetCtx == null)
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("iconbg/").append("icon_bg.png").toString();
			if(mAssets == null)
				mAssets = targetCtx.getAssets();
			ins = mAssets.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return ins;
	}
	
	public InputStream getIconMaskBgStream(){
		if(targetCtx == null)
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("iconbg/").append("mask.png").toString();
			if(mAssets == null)
				mAssets = targetCtx.getAssets();
			ins = mAssets.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return ins;
	}
	
	/**
	 * Uses its own context, lockCtx, taken from the first row of the used lock image query rather
	 * than the theme context. Once set, the query repeats on each call and the context is replaced
	 * only when the package name changes; if creating the new one fails, the previous context
	 * stays in use.
	 */
	public InputStream getLockScreenStream(){
		if(lockCtx == null){
			String [] proj = {Tables.LockImg.PKGNAME,Tables.LockImg.THEME_ID};
			Cursor cr = mCtx.getContentResolver().query(Tables.LockImg.CONTENT_USED_URI, proj, null,null, null);
			if(cr != null){
				if(cr.moveToFirst()){
					String pkg = cr.getString(0);
					try {
						lockCtx = mCtx.createPackageContext(pkg, Context.CONTEXT_INCLUDE_CODE |
							Context.CONTEXT_IGNORE_SECURITY);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
						lockCtx = null;
					}
				}
				cr.close();
			}
		}else{
			String [] proj = {Tables.LockImg.PKGNAME,Tables.LockImg.THEME_ID};
			Cursor cr = mCtx.getContentResolver().query(Tables.LockImg.CONTENT_USED_URI, proj, null,null, null);
			if(cr != null){
				if(cr.moveToFirst()){
					String pkg = cr.getString(0);
					if(!lockCtx.getPackageName().equals(pkg)){
						try {
							lockCtx = mCtx.createPackageContext(pkg, Context.CONTEXT_INCLUDE_CODE |
								Context.CONTEXT_IGNORE_SECURITY);
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
				cr.close();
			}
		}
		if(lockCtx == null)
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("lockscr/").append("lockscr.jpg").toString();
			ins = lockCtx.getAssets().open(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return ins;
	}
	
	public InputStream getWallpaperStream(){
		if(targetCtx == null)
			return null;
		
		InputStream ins = null;
		try {
			String path = new StringBuilder(targetFolder)
				.append("wallpaper/").append("wall.jpg").toString();
			if(mAssets == null)
				mAssets = targetCtx.getAssets();
			ins = mAssets.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return ins;
	}
	
	/**
	 * Static, so it outlives instance state and stays until initLockConfig or changeLockConfig
	 * replaces or clears it.
	 */
	private static LockConfigBean lockBean;
	
	/**
	 * Loads lazily; returns null when the provider has no used lock config row.
	 */
	public LockConfigBean getLockConfig(){
		if(lockBean == null)
			initLockConfig();
		return lockBean;
	}
	
	/**
	 * Drops the cached config only when it belongs to pkg, so the next getLockConfig reads fresh
	 * values from the provider.
	 */
	public void changeLockConfig(String pkg){
		if(lockBean != null){
			if(pkg.equals(lockBean.pkgName)){
				lockBean = null;
			}
		}
	}
	
	/**
	 * Only the first row is read; columns are looked up by name, so the provider may return them
	 * in any order.
	 */
	private void initLockConfig(){
		lockBean = null;
		Cursor cr = mCtx.getContentResolver().query(Tables.LockScrConfig.CONTENT_USED_URI, null, null, null, null);
		if(cr != null){
			if(cr.moveToFirst()){
				lockBean = new LockConfigBean();
				lockBean.dateColor = cr.getString(cr.getColumnIndex(Tables.LockScrConfig.DATE_COLOR));
				lockBean.dateSz = cr.getInt(cr.getColumnIndex(Tables.LockScrConfig.DATE_SZ));
				lockBean.timeColor = cr.getString(cr.getColumnIndex(Tables.LockScrConfig.TIME_COLOR));
				lockBean.timeSz = cr.getInt(cr.getColumnIndex(Tables.LockScrConfig.TIME_SZ));
				lockBean.timeX = cr.getInt(cr.getColumnIndex(Tables.LockScrConfig.TIME_X));
				lockBean.timeY = cr.getInt(cr.getColumnIndex(Tables.LockScrConfig.TIME_Y));
				lockBean.dateX = cr.getInt(cr.getColumnIndex(Tables.LockScrConfig.DATE_X));
				lockBean.dateY = cr.getInt(cr.getColumnIndex(Tables.LockScrConfig.DATE_Y));
				lockBean.hint = cr.getString(cr.getColumnIndex(Tables.LockScrConfig.HINT));
				lockBean.direct = cr.getInt(cr.getColumnIndex(Tables.LockScrConfig.DIRECT));
				lockBean.lockType = cr.getInt(cr.getColumnIndex(Tables.LockScrConfig.LOCK_TYPE));
				lockBean.pkgName = cr.getString(cr.getColumnIndex(Tables.LockScrConfig.PKGNAME));
			}
			cr.close();
		}
	}
	
	
	/**
	 * Thresholds on densityDpi: below 280 gives "drawable-hdpi/", 280 to 360 inclusive gives
	 * "drawable-xhdpi/", above 360 gives "drawable-xxhdpi/"; for example 480 dpi selects xxhdpi.
	 */
	private String getFolder(Context ctx) {
		int density = ctx.getResources().getDisplayMetrics().densityDpi;
		if (density < 280) {
			targetFolder = "drawable-hdpi" + File.separator;
		} else if (density >= 280 && density <= 360) {
			targetFolder = "drawable-xhdpi" + File.separator;
		} else {
			targetFolder = "drawable-xxhdpi" + File.separator;
		}
		return targetFolder;
	}
}
