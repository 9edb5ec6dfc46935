/*
 * Lets the user write feedback, attach up to nine local images and submit both. pathList is the
 * one list behind the image grid. It is also passed to the gallery picker as its preselected
 * paths. An "addImage" entry in it marks the add tile. On submit the text is checked and the add
 * tile is dropped. Real paths are uploaded with OSSUtil, and the results are joined and sent
 * through the presenter; with no images an empty string is sent instead. The presenter then calls
 * reqSuccess or reqError, and both close the loading dialog that submit opened.
 */
package com.lannovia.milai.ui.mine.feedback;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.utils.OSSUtil;
import com.lannovia.milai.utils.StringUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.PhotoSelectLoader;
import com.lannovia.milai.utils.permission.DialogUtil;
import com.lannovia.milai.utils.permission.XPermissionUtils;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnConfirmListener;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements ISimpleView {

    /**
     * Filled in by FeedBackActivity_ViewBinding. btnAdd is the first add button; it is hidden once
     * the picker returns images, and after that the grid's add tile takes over.
     */
    EditText editContent;
    ImageView btnAdd;
    RecyclerView recyclerImage;

    /**
     * Local image paths plus at most one "addImage" entry. Each change made here is followed by
     * notifyDataSetChanged so the grid stays in step.
     */
    private List<String> pathList;
    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;
    private ImageAdapter imageAdapter;

    private SimplePresenter feedbackPresenter;
    /**
     * Kept in a field because the upload callback runs later and must send the same text that was
     * checked.
     */
    private String content;

    @Override
    public void initView() {
        showTitleView("意见反馈");
        setTitleRightText("提交");
        setTitleRightTextColor(getResources().getColor(R.color.color_74bdf6));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content = editContent.getText().toString();
                // Empty text shows a toast and stops before the loading dialog opens, so there is
                // nothing to dismiss.
                if (content.isEmpty()) {
                    ToastUtil.show("请描述您的宝贵意见");
                    return;
                }
                showLoadingDialog();

                // With the add tile present, a size above one means at least one real path. For
                // example, [photo, addImage] has size 2 and is uploaded, while [addImage] alone
                // has size 1 and is sent without images.
                if (pathList.size() > 1) {
                    // Drops the tile so only real file paths reach OSSUtil.
                    pathList.remove("addImage");
                    new OSSUtil(FeedBackActivity.this, pathList).setUploadListener(new OSSUtil.UploadListener() {
                        @Override
                        public void onUploadComplete(List<String> images) {
                            // The uploaded results are joined into one string by
                            // StringUtil.listToString.
                            feedbackPresenter.getFeedBackApi(content, StringUtil.listToString(images));
                        }

                        @Override
                        public void onUploadError() {
                            // A failed upload only closes the dialog; no feedback request is made.
                            dismissDialog();
                        }
                    });
                } else {
                    feedbackPresenter.getFeedBackApi(content, "");
                }
            }
        });

        recyclerImage.setLayoutManager(new GridLayoutManager(this, 3));
        pathList = new ArrayList<>();
        imageAdapter = new ImageAdapter(pathList);
        recyclerImage.setAdapter(imageAdapter);
        // Only the add tile opens the picker; taps on image tiles do nothing.
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String comment) {
                if (comment.equals("addImage")) {
                    initGallery();
                }
            }
        });
        imageAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // After a delete the list is always below nine images, so the add tile is put back
                // if it is missing. For example, nine images and no tile become eight images plus
                // the tile.
                pathList.remove(position);
                if (!pathList.contains("addImage")) {
                    pathList.add("addImage");
                }
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initPresenter() {
        feedbackPresenter = new SimplePresenter(this);
    }

    /**
     * Runs when btnAdd is clicked. It asks for storage and camera permissions under request code
     * 16 and opens the picker once they are granted. A permanent denial shows a dialog that points
     * to the storage permission.
     */
    public void onViewClicked() {
        XPermissionUtils.requestPermissions(mContext, 16,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        initGallery();
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        if (alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(mContext, "存储");
                        }
                    }
                });
    }

    /**
     * Builds a new callback and config on every call, because pathList is handed to the picker as
     * the current selection.
     */
    private void initGallery() {
        // The tile is removed first so the picker only sees real paths.
        if (pathList.contains("addImage")) {
            pathList.remove("addImage");
        }

        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> list) {
                btnAdd.setVisibility(View.GONE);
                recyclerImage.setVisibility(View.VISIBLE);
                // The picker's result replaces the whole list, so earlier picks remain only if the
                // picker returns them again.
                pathList.clear();
                for (String path : list) {
                    pathList.add(path);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
                // The tile is added back only below nine images, which matches maxSize(9). For
                // example, three picks give four entries and nine picks give nine.
                if (pathList.size() < 9) {
                    pathList.add("addImage");
                }
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }
        };

        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new PhotoSelectLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.lannovia.milai.fileProvider")
                .pathList(pathList)
                .multiSelect(true)
                .multiSelect(true, 9)
                .maxSize(9)
                .crop(false)
                .crop(false, 1, 1, 500, 500)
                .isShowCamera(true)
                .filePath("/Gallery/Pictures")
                .build();

        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void reqSuccess(String msg) {
        dismissDialog();
        // Confirming the success dialog leaves the screen through onBackPressed.
        BaseDialog baseDialog = new BaseDialog(this, R.mipmap.dialog_yes, "意见提交成功", "感谢您的宝贵意见", "", "我知道了",
                R.drawable.circle28_74bdf6);
        baseDialog.show();
        baseDialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                onBackPressed();
            }
        });
    }

    @Override
    public void reqError() {
        dismissDialog();
    }
}
