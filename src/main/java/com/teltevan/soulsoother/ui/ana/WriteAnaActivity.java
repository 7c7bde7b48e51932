/*
 * Builds a post from typed text and a grid of picked images, then hands both to
 * WriteAnaPresenter.publish for the logged-in user. Tapping the add cell asks for storage and
 * camera permission together. Only when both are granted does result() open the picker, with
 * request code 1001 and the shared imagePaths list. On an OK result the grid is redrawn; tapping
 * any other cell opens the photo browser at that position. The toolbar's close action goes back,
 * and its send action checks the login and requires text or at least one image before publishing.
 */
package com.teltevan.soulsoother.ui.ana;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityWriteAnaBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.util.ImagePicker;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.ui.ana.adapter.ImageGridAdapter;
import com.teltevan.soulsoother.ui.ana.presenter.WriteAnaPresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.photobrowser.ViewPagerBrowserActivity;

import java.util.ArrayList;

import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;

public class WriteAnaActivity extends BaseActivity implements FullCallback {

    private ActivityWriteAnaBinding binding;
    private ImageGridAdapter adapter;
    private WriteAnaPresenter presenter;
    /**
     * One list object is shared by the grid adapter, the picker call, the browser intent and the
     * publish call, so each of them reads the same paths.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Used both when launching the picker and when matching its result, so the two must stay
     * equal.
     */
    private int requestCode = 1001;

    @Override
    protected void initPresenter() {
        presenter = new WriteAnaPresenter(this);
    }

    @Override
    protected void initView() {
        // binding.gvImages must already exist here, which holds because onCreate assigns binding
        // before calling initView.
        adapter = new ImageGridAdapter(context, imagePaths, screenWidth, 60, 14, 5);
        binding.gvImages.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        binding.gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A String tag marks the add cell and starts the permission request, whose answer
                // arrives in result(); any other tag is treated as an existing image.
                if (view.getTag() instanceof String) {
                    // +图标，获取图片
                    WriteAnaActivity.this.requestPermission(WriteAnaActivity.this, PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.CAMERA);

                } else {
                    // The browser gets the tapped position and the whole path list, so it can open
                    // at that image and page through the others.
                    Intent intent = new Intent(context, ViewPagerBrowserActivity.class);
                    intent.putExtra("Position", position);
                    intent.putStringArrayListExtra("FilePathUrlList", imagePaths);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode parameter shadows the field, which is why the field is read as
        // this.requestCode.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                if (data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    // A non-empty select_result only triggers a redraw of the grid; a missing or
                    // empty list shows the image error toast instead.
                    if (result != null && result.size() != 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(context,getResources().getString(R.string.error_obtain_img));
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_ana);

        ToolBarHelper.create(this, binding.getRoot())
                .setIconTitle(R.string.title_write_ana, R.mipmap.icon_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }, R.string.text_sent, R.color.color_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //提交
                        if (userManager.checkLogin()) {
                            // Publishing is blocked only when both inputs are empty: no images and
                            // empty text shows the toast, while one image with empty text still
                            // publishes.
                            if (imagePaths.size() <= 0 && binding.etContent.getText().toString().isEmpty()) {
                                ToastUtil.show(context, "请输入内容");
                            } else {
                                presenter.publish(userManager.getUserId(), binding.etContent.getText().toString(), imagePaths);
                            }
                        }


                    }
                });

        // initView and initListener both use binding.gvImages, so they run only after
        // setContentView has assigned binding.
        initView();

        initListener();


    }

    @Override
    public void result(ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied, ArrayList<PermissionEnum> deniedForever, ArrayList<PermissionEnum> neverAsked) {
        // Both permissions must be granted to open the picker. If only the camera is refused,
        // neither denial branch matches, because they test storage alone, and no toast is shown.
        if (granted.contains(PermissionEnum.READ_EXTERNAL_STORAGE) && granted.contains(PermissionEnum.CAMERA)) {
            imagePicker.selectImages(this, imagePaths, requestCode);
        } else if (denied.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            ToastUtil.show(context, R.string.error_select_img);
        } else if (deniedForever.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            ToastUtil.show(context, R.string.toast_permissions_deniedForever);
        }
    }
}
