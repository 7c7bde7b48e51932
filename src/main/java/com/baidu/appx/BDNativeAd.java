/*
 * Wraps an AdLoader set up for native ad slots and turns each successful batch of loaded
 * AdItemData into AdInfo objects that the app reads and renders itself. The constructor
 * initializes the SDK, configures the loader and installs a listener that filters items and
 * replaces adInfos on success. loadAd starts a request, and isLoaded and getAdInfos expose the
 * result. Each AdInfo reads its fields from the wrapped item and reports clicks and impressions
 * through the same loader that destroy releases.
 */
package com.baidu.appx;

import android.app.Activity;

import com.baidu.appx.core.AdLoader;
import com.baidu.appx.model.AdItemData;

import java.util.ArrayList;
import java.util.Locale;

public class BDNativeAd {
	public static final int AdClickTypeDownloadApp = 0;
	public static final int AdClickTypeOpenUrl = 1;


	private AdLoader loader = new AdLoader();
	/**
	 * Replaced as a whole when a batch loads successfully, never appended to. A failed load leaves
	 * the previous list in place.
	 */
	private ArrayList<AdInfo> adInfos = new ArrayList<>();


	/**
	 * Non-static inner class so that didClick and didShow can reach the outer instance's loader.
	 */
	public class AdInfo {
		protected AdItemData adData;


		protected AdInfo(AdItemData adItemData) {
			this.adData = adItemData;
		}

		public String getTitle() {
			return this.adData.getTitle();
		}

		public String getIconUrl() {
			return this.adData.getIconUrl();
		}

		public String getImageUrl() {
			return this.adData.getImageUrl();
		}

		public String getClickUrl() {
			return this.adData.getClickUrl();
		}

		/**
		 * 获取app安装包的大小
		 *
		 * @return app安装包的大小
		 */
		public String getFileSize() {
			return adData.getFileSize();
		}

		/**
		 * 获取点击类型。
		 *
		 * @return 点击类型。AdClickTypeDownloadApp 或 AdClickTypeOpenUrl
		 */
		public int getClickType() {
			return this.adData.getClickType();
		}

		/**
		 * 获取app文字描述
		 *
		 * @return app的文字描述
		 */
		public String getDescription() {
			return this.adData.getDescription();
		}

		/**
		 * 下载app的人数
		 *
		 * @return app下载的人数
		 */
		public String getDownloadNum() {
			return adData.getDownloadNum();
		}

		/**
		 * 获取app的评分
		 *
		 * @return app的评分
		 */
		public String getRating() {
			return this.adData.getRating();
		}

		/**
		 * 获取icon的宽
		 *
		 * @return icon的宽
		 */
		public int getIconWidth() {
			return this.adData.getIconWidth();
		}

		/**
		 * 获取icon的高
		 *
		 * @return icon的高
		 */
		public int getIconHeight() {
			return this.adData.getIconHeight();
		}

		/**
		 * 获取大图的宽
		 *
		 * @return 大图的宽
		 */
		public int getImageWidth() {
			return adData.getImageWidth();
		}

		/**
		 * 获取大图的高
		 *
		 * @return 大图的高
		 */
		public int getImageHeight() {
			return adData.getImageHeight();
		}

		/**
		 * 用户点击了广告
		 */
		public void didClick() {
			loader.reportClick(adData, true);
		}

		/**
		 * 原生广告展示事件
		 */
		public void didShow() {
			// Event id 2 is the same id that BDSplashAd maps to its show callback.
			loader.reportEvent(adData, 2);
		}

		@Override
		public String toString() {
			// Formats with the device default locale, so the integer fields follow local digit
			// conventions.
			return String.format(Locale.getDefault(), "<AdInfo: title=%s, iconUrl=%s, iconSize={%d,%d}, imageUrl=%s, imageSize={%d,%d}, clickType=%d, clickUrl=%s, fileSize=%s, downloadNum=%s, rating=%s, description=%s >", getTitle(), getIconUrl(), getIconWidth(), getIconHeight(), getImageUrl(), getImageWidth(), getImageHeight(), getClickType(), getClickUrl(), getFileSize(), getDownloadNum(), getRating(), getDescription());
		}
	}

	/**
	 * 创建一个原生广告
	 *
	 * @param activity activity
	 * @param appId    应用id
	 * @param adSlotId 广告位id
	 */
	public BDNativeAd(Activity activity, String appId, String adSlotId) {
		BaiduAppX.init(activity.getApplicationContext(), appId);
		loader.activity = activity;
		loader.adSlotId = adSlotId;
		// 原生广告位类型
		loader.slotType = 0;
		loader.listener = new AdLoader.AdLoaderListener() {
			@Override
			public boolean isValidAdInfo(AdItemData baseAdInfo, boolean fromCache) {
				// Native items are accepted only with a non-empty title, click URL and icon URL.
				// An image URL is not required.
				return baseAdInfo.getTitle().length() > 0 && baseAdInfo.getClickUrl().length() > 0
						&& baseAdInfo.getIconUrl().length() > 0;
			}

			@Override
			public void multipleAdDidLoad(ArrayList<AdItemData> adInfos, boolean isSuccess) {
				if (isSuccess) {
					final ArrayList<AdInfo> infos = new ArrayList<>();
					for (AdItemData tmpInfo : adInfos) {
						infos.add(new AdInfo(tmpInfo));
					}
					// The field is switched only after the new list is fully built, and it
					// replaces the old list rather than merging with it.
					BDNativeAd.this.adInfos = infos;
				}
			}

			@Override
			public void didUploadAdEventId(String adSlotId, int eventId) {

			}
		};
	}

	/**
	 * 释放资源
	 */
	public void destroy() {
		if (loader != null) {
			loader.destroy();
			loader = null;
		}
	}

	/**
	 * @return 返回一个装有AdInfo的ArrayList
	 */
	public ArrayList<AdInfo> getAdInfos() {
		// Returns the held list itself rather than a copy. A later successful load swaps in a new
		// list, while callers keep the one they already got.
		return adInfos;
	}

	/**
	 * 查询广告是否已准备就绪
	 *
	 * @return true 广告已准备就绪
	 * false 广告未准备好，可能正在请求或请求失败
	 */
	public boolean isLoaded() {
		// True once a successful batch produced at least one item, and it stays true through later
		// failed loads.
		return adInfos.size() > 0;
	}

	/**
	 * 加载广告
	 */
	public void loadAd() {
		loader.loadAd();
	}
}
