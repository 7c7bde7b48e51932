/*
 * Lets the user create a new catalog or edit an existing one by entering a name, a description and
 * a cover image, then passes the result to a CatalogEditPresenter. The catalog passed in the
 * intent decides the mode: if it is null, saving creates a catalog, otherwise saving updates it.
 * The cover comes from either a local album pick (filePath) or a picked network image
 * (networkImageInfo), both delivered through onActivityResult. These three fields are written to
 * the saved instance state and read back in onCreate, so a recreated screen keeps the pending
 * choice.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityCreateCatalogBinding;
import com.teltevan.soulsoother.dialog.ImageSelectorActionDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.NetworkImageActivity;
import com.teltevan.soulsoother.ui.sentence.presenter.CatalogEditPresenter;
import com.teltevan.soulsoother.util.AppRouter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class CreateCatalogActivity extends BaseActivity {

    private ActivityCreateCatalogBinding binding;
    private CatalogEditPresenter presenter;

    /**
     * Catalog being edited, read from the CATALOG_INFO extra or restored state; null selects the
     * create path in onSaveClick and skips prefilling in setupViewPager.
     */
    private CatalogInfo catalogInfo;
    /**
     * Local path of the album-picked cover; when set it is shown instead of networkImageInfo, and
     * the edit path sends it as the new cover.
     */
    private String filePath;
    /**
     * Picked network image, kept only when it has a URL; a successful pick clears filePath.
     */
    private ImageInfo networkImageInfo;

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Validates the name, copies the inputs and the session user id into a CatalogInfo, and hands
     * it to the presenter; presenter must already be set by loadData.
     */
    private void onSaveClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The emptiness check trims the name, but the untrimmed text is stored, so "  a " passes
        // and is saved with its spaces.
        if (TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入名称！");
            return;
        }
        // The edit path passes filePath as the new cover and sets a picked network image on the
        // catalog itself. The create path passes both image sources.
        if (catalogInfo != null) {//编辑
            catalogInfo.setCatalogName(binding.nameInput.getText().toString());
            catalogInfo.setCatalogDesc(binding.descInput.getText().toString());
            catalogInfo.setUserId(userSession.getUserId().longValue());
            // A network image only replaces coverUrl when no local file is pending; with both set,
            // the local file goes to updateCatalog and coverUrl keeps its old value.
            if (filePath == null && networkImageInfo != null) {
                catalogInfo.setCoverUrl(networkImageInfo.getImageUrl());
            }
            presenter.updateCatalog(catalogInfo, filePath);
        } else {//新增
            CatalogInfo catalog = new CatalogInfo();
            catalog.setCatalogName(binding.nameInput.getText().toString());
            catalog.setCatalogDesc(binding.descInput.getText().toString());
            catalog.setUserId(userSession.getUserId().longValue());
            presenter.createCatalog(catalog, filePath, networkImageInfo);
        }
    }

    /**
     * Shows the same choice dialog as onCoverImageClick: the album option opens the picture
     * selector and the other option starts NetworkImageActivity.
     */
    private void onAddImageClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        ImageSelectorActionDialog.showDialog(this, new ImageSelectorActionDialog.ActionCallback() {
            @Override
            public void onAlbumSelected() {
                AppRouter.openPictureSelector(CreateCatalogActivity.this);
            }

            @Override
            public void onCameraSelected() {
                NetworkImageActivity.start(CreateCatalogActivity.this);
            }
        });
    }

    private void onCoverImageClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        ImageSelectorActionDialog.showDialog(this, new ImageSelectorActionDialog.ActionCallback() {
            @Override
            public void onAlbumSelected() {
                AppRouter.openPictureSelector(CreateCatalogActivity.this);
            }

            @Override
            public void onCameraSelected() {
                NetworkImageActivity.start(CreateCatalogActivity.this);
            }
        });
    }

    /**
     * Request code 9001 marks a create; startForEdit uses 9010, so the caller can tell the two
     * apart in its result handler.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CreateCatalogActivity.class);
        activity.startActivityForResult(intent, 9001);
    }

    public static void startForEdit(Activity activity, CatalogInfo catalogInfo) {
        Intent intent = new Intent(activity, CreateCatalogActivity.class);
        intent.putExtra("CATALOG_INFO", catalogInfo);
        activity.startActivityForResult(intent, 9010);
    }

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult rather
     * than its activity's.
     */
    public static void startFromFragment(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), CreateCatalogActivity.class);
        fragment.startActivityForResult(intent, 9001);
    }

    @Override
    protected void onContentReady() {
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
        binding.saveButton.setOnClickListener(v -> onSaveClick(v));
        binding.addImageButton.setOnClickListener(v -> onAddImageClick(v));
        binding.coverImage.setOnClickListener(v -> onCoverImageClick(v));
    }

    @Override
    protected void loadData() {
        presenter = new CatalogEditPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // Fills the form from the edited catalog first, so a pending pick loaded below overwrites
        // its cover; e.g. with coverUrl set and filePath set, the file is what stays shown.
        if (catalogInfo != null) {
            if (catalogInfo.getCoverUrl() != null) {
                ImageLoader.loadUrl(activityContext, binding.coverImage, catalogInfo.getCoverUrl());
            }
            binding.nameInput.setText(catalogInfo.getCatalogName());
            binding.descInput.setText(catalogInfo.getCatalogDesc());
        }
        if (filePath != null) {
            ImageLoader.loadFile(activityContext, binding.coverImage, filePath);
        } else if (networkImageInfo != null) {
            ImageLoader.loadUrl(activityContext, binding.coverImage, networkImageInfo.getImageUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the first selected item is used; networkImageInfo is left as it was, but
            // filePath now takes precedence for display and for the edit save.
            if (requestCode == AppRouter.REQUEST_PICK_IMAGE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null || selectList.size() <= 0) {
                    ToastUtil.show(activityContext, "获取图片失败");
                } else {
                    //图片选择结果回调
                    LocalMedia media = selectList.get(0);
                    String media_url = media.getMediaPath();
                    this.filePath = media_url;
                    ImageLoader.loadFile(activityContext, binding.coverImage, media_url);
                }
            } else if (requestCode == 9021) {
                if (data != null) {
                    networkImageInfo = data.getParcelableExtra("NETWORK_IMAGE_INFO");
                    // An image without a URL is discarded, so later code can rely on a non-null
                    // networkImageInfo having a URL.
                    if (networkImageInfo == null || networkImageInfo.getImageUrl() == null) {
                        ToastUtil.show(activityContext, "获取图片失败");
                        networkImageInfo = null;
                    } else {
                        // Dropping the local path makes the network image the one shown and sent
                        // on save.
                        filePath = null;
                        ImageLoader.loadUrl(activityContext, binding.coverImage, networkImageInfo.getImageUrl());
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_catalog);
        // Restored state overrides the intent extra; a state without CATALOG_INFO leaves
        // catalogInfo null.
        catalogInfo = getIntent().getParcelableExtra("CATALOG_INFO");
        if (savedInstanceState != null) {
            this.catalogInfo = savedInstanceState.getParcelable("CATALOG_INFO");
            filePath = savedInstanceState.getString("FILE_PATH");
            networkImageInfo = savedInstanceState.getParcelable("NETWORK_IMAGE_INFO");
        }

        // Prefilling runs before the listeners are attached.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared and only non-null fields are added, then the base class writes
            // its own state; any exception here is swallowed and the state may be incomplete.
            outState.clear();
            if (this.catalogInfo != null) {
                outState.putParcelable("CATALOG_INFO", this.catalogInfo);
            }
            if (this.filePath != null) {
                outState.putString("FILE_PATH", this.filePath);
            }
            if (this.networkImageInfo != null) {
                outState.putParcelable("NETWORK_IMAGE_INFO", this.networkImageInfo);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            //ignore
        }
    }
}
