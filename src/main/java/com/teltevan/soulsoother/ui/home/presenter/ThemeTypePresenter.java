/*
 * Supplies the theme type list to HomeFragment2, preferring ThemeCache over the network. A cached
 * list is shown at once. Otherwise the list is fetched through ApiService, saved to the cache and
 * then shown.
 */
package com.teltevan.soulsoother.ui.home.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.ThemeCache;
import com.teltevan.soulsoother.model.AppThemeType;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.home.HomeFragment2;

import java.util.List;

public class ThemeTypePresenter extends BaseModel2 {

    /**
     * Static, so it is shared by all instances. Each constructor call reassigns it from
     * ThemeCache.getInstance(context).
     */
    private static ThemeCache cache;
    private HomeFragment2 view;

    public ThemeTypePresenter(HomeFragment2 view) {
        super(view.context);
        this.view = view;
        cache=ThemeCache.getInstance(context);
    }


    public void loadThemeTypes(){

        List<AppThemeType> cacheThemeTypes = cache.loadThemeTypes();
        // Any non-null cached list, even an empty one, skips the request.
        if (cacheThemeTypes != null) {
            view.showThemes(cacheThemeTypes);
        } else {
            params=initListeners();
            ApiService.getInstance().getThemeType(params).compose(BaseModelTransformer.<List<AppThemeType>>unwrapModels())
                    .subscribe(new LoadingObserver<List<AppThemeType>>(context,false) {
                        @Override
                        protected void handleData(List<AppThemeType> data) {
                            cache.saveThemeTypes(data);

                            view.showThemes(data);
                        }

                        @Override
                        protected void showError(String msg) {
                            // On failure only a toast is shown, and the fragment receives no list.
                            ToastUtil.showToast(context,msg);
                        }
                    });
        }
    }
}
