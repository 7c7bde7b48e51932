/*
 * Drives full-screen splash ads with three parts: an AdLoader set up for the splash slot, a file
 * cache of the last successful batch, and a SplashView shown on request. On construction the
 * cached batch is read back, filtered and checked against its refresh interval before it is handed
 * to the loader. The loader also gets a listener that validates items, rewrites the cache on every
 * successful load, and forwards load and view events to the app's SplashAdListener. The app calls
 * loadAd, checks isLoaded, then calls showAd. setAdListener may come at any point, since every
 * callback checks for a null listener.
 */
package com.baidu.appx;

import android.app.Activity;

import com.baidu.appx.core.AdLoader;
import com.baidu.appx.model.AdItemData;
import com.baidu.appx.util.AdUtil;
import com.baidu.appx.util.AppStorage;
import com.baidu.appx.ui.SplashView;
import com.baidu.appx.uikit.BDActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;

public class BDSplashAd {
	public interface SplashAdListener extends BDAdListener {
		/**
		 * 广告被关闭
		 */
		void onAdvertisementViewDidHide();
	}


	/**
	 * Computed once, when the class loads, from the SDK storage directory.
	 */
	private static final String cacheFilePath = new StringBuilder(String.valueOf(AppStorage.getStoragePath())).append(File.separator).append("splashAdInfos.dat").toString();

	private AdLoader loader = new AdLoader();
	private SplashAdListener listener = null;


	/**
	 * 创建一个开屏广告
	 *
	 * @param activity activity
	 * @param appId    应用id
	 * @param adSlotId 广告位id
	 */
	public BDSplashAd(Activity activity, String appId, String adSlotId) {
		BaiduAppX.init(activity.getApplicationContext(), appId);
		// 开屏广告位类型
		loader.slotType = 7;
		loader.activity = activity;
		loader.adSlotId = adSlotId;
		try {
			// A missing or unreadable cache file throws IOException and leaves loader.cachedAds
			// unchanged. An InvalidClassException raised by the class filter is an IOException
			// too, so it lands in the same catch.
			loader.cachedAds = loadCachedAds();
		} catch (ClassNotFoundException e2) {
			e2.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		loader.listener = new AdLoader.AdLoaderListener() {
			@Override
			public boolean isValidAdInfo(AdItemData adItem, boolean isCache) {
				// Cached items must have a local image path, and fresh items an image URL. Both
				// kinds must also pass canShow.
				return adItem.canShow() && (isCache ? !adItem.getLocalImagePath().isEmpty() : !adItem.getImageUrl().isEmpty());
			}

			@Override
			public void multipleAdDidLoad(ArrayList<AdItemData> adInfos, boolean isSuccess) {
				if (isSuccess) {
					try {
						// Rewriting the cache stamps the current time, which restarts the
						// staleness clock that isCacheStale checks on the next construction.
						saveCachedAds(adInfos);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					if (listener != null) {
						listener.onAdvertisementDataDidLoadSuccess();
					}
				} else {
					if (listener != null) {
						listener.onAdvertisementDataDidLoadFailure();
					}
				}
			}

			@Override
			public void didUploadAdEventId(String adSlotId, int eventId) {
				if (listener != null) {
					// Event 2 maps to show, 3 to click, 4 to hide, and 8 and 9 both to new intent.
					// Any other id is dropped.
					switch (eventId) {
						case 2: {
							listener.onAdvertisementViewDidShow();
						}
						break;
						case 3: {
							listener.onAdvertisementViewDidClick();
						}
						break;
						case 4: {
							listener.onAdvertisementViewDidHide();
						}
						break;
						case 8:
						case 9: {
							listener.onAdvertisementViewWillStartNewIntent();
						}
						break;
						default:
							break;
					}
				}
			}
		};
	}

	@SuppressWarnings("unchecked")
	private ArrayList<AdItemData> loadCachedAds() throws IOException, ClassNotFoundException {
		FileInputStream istream = new FileInputStream(cacheFilePath);
		ObjectInputStream stream = new ObjectInputStream(istream) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Lets the stream resolve the class first, then rejects anything outside the
				// allowed set before an object of that class is read.
				Class<?> type = super.resolveClass(desc);
				if (!isCacheType(type)) {
					throw new InvalidClassException(desc.getName(), "unexpected class in ad cache");
				}
				return type;
			}
		};
		ArrayList<AdItemData> infos = (ArrayList<AdItemData>) stream.readObject();
		if (infos != null) {
			int i = 0;
			// The index advances only when nothing was removed, so two invalid items in a row are
			// both dropped.
			while (i < infos.size()) {
				AdItemData info = infos.get(i);
				if (info == null || !info.isValid()) {
					infos.remove(i);
				} else {
					++i;
				}
			}
		}
		// The read order must match saveCachedAds: the list first, then the save time.
		final Date lastDate = (Date) stream.readObject();
		// Checked after filtering, so the refresh interval comes from the first item that
		// survived. A list emptied by filtering is never stale and is returned empty.
		if (isCacheStale(infos, lastDate)) {
			infos = null;
		}
		stream.close();
		return infos;
	}

	private static boolean isCacheType(Class<?> type) {
		// Arrays are judged by their innermost component type, so int[][] passes as primitive and
		// String[] passes under java.lang.
		while (type.isArray()) {
			type = type.getComponentType();
		}
		if (type.isPrimitive()) {
			return true;
		}
		String name = type.getName();
		return name.startsWith("java.lang.") || name.startsWith("java.util.") || name.startsWith("com.baidu.appx.");
	}

	private void saveCachedAds(Object objData) throws IOException {
		FileOutputStream ostream = new FileOutputStream(cacheFilePath);
		ObjectOutputStream stream = new ObjectOutputStream(ostream);
		stream.writeObject(objData);
		stream.writeObject(new Date());
		stream.close();
	}

	/**
	 * Example with a refresh interval of 300 s. Saved 120 s ago gives 180 s to the next load and
	 * not stale. Saved 400 s ago gives 1 s and stale. Saved exactly 300 s ago gives 0 and not
	 * stale.
	 */
	private boolean isCacheStale(ArrayList<AdItemData> infos, Date lastDate) {
		boolean isStale = false;
		if (infos != null && infos.size() > 0) {
			long interval = infos.get(0).getRefreshInterval();
			long previousInterval = (System.currentTimeMillis() - lastDate.getTime()) / 1000;
			long nextInterval = previousInterval - interval > 0 ? 1 : interval - previousInterval;
			isStale = previousInterval - interval > 0;
			// Runs for any non-empty list, whether or not it is stale.
			loader.setNextLoadInterval(nextInterval);
		}
		return isStale;
	}

	/**
	 * 释放SDK资源
	 */
	public void destroy() {
		if (loader != null) {
			loader.destroy();
		}
		loader = null;
		listener = null;
	}

	/**
	 * 查询广告是否已准备就绪
	 *
	 * @return true 广告已准备就绪，开发者可直接调用showAd()展示广告
	 * false 广告未准备好，可能正在请求或请求失败
	 */
	public boolean isLoaded() {
		return loader.isLoaded();
	}

	/**
	 * 加载广告
	 */
	public void loadAd() {
		loader.loadAd();
	}

	/**
	 * 设置广告事件监听器
	 *
	 * @param listener
	 */
	public void setAdListener(SplashAdListener listener) {
		this.listener = listener;
	}

	/**
	 * 展示一则广告
	 *
	 * @return true 本次广告展示成功
	 * false 本次广告未展示，可能未加载或当前无法展示
	 */
	public boolean showAd() {
		boolean isSplashViewShow = false;
		// Needs both loaded ads and a usable activity; otherwise nothing is shown and false is
		// returned.
		if (isLoaded() && !AdUtil.isActivityUnavailable(loader.activity)) {
			SplashView splashView = new SplashView(loader);
			BDActivity.showView(loader.activity, splashView);
			isSplashViewShow = true;
		}
		return isSplashViewShow;
	}
}
