/*
 * A posting screen where the user writes text, picks tags and attaches up to nine pictures, then
 * publishes them. pathList feeds a three-column picture grid and uses the string "addImage" as an
 * add-picture tile, which the camera, gallery and delete paths put back whenever there is room for
 * more pictures. Checked tag boxes collect ids in listId; release needs non-empty content and at
 * least one tag. Pictures are uploaded through OSSUtil first, and the returned URLs go to the
 * release presenter; otherwise the presenter is called directly. The presenter's success callback
 * can open a share card built from the returned bean.
 */
package com.lannovia.milai.ui.mine.raiders;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.base.PicSingleSelectActivity;
import com.lannovia.milai.model.bean.mine.RaidersShareBean;
import com.lannovia.milai.model.bean.mine.ReleaseLabelBean;
import com.lannovia.milai.presenter.mine.ReleaseLabelPresenter;
import com.lannovia.milai.presenter.mine.ReleaseRaidersPresenter;
import com.lannovia.milai.ui.find.adapter.ExperienceImageAdapter;
import com.lannovia.milai.ui.mine.feedback.ImageAdapter;
import com.lannovia.milai.utils.OSSUtil;
import com.lannovia.milai.utils.StringUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.utils.imageload.PhotoSelectLoader;
import com.lannovia.milai.utils.permission.DialogUtil;
import com.lannovia.milai.utils.permission.XPermissionUtils;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.dialog.AddPhotoDialog;
import com.lannovia.milai.widget.dialog.BaseCloseDialog;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: the tag list arrives through getDataSuccess and the release
 * result through getDetailSuccess or getDetailError.
 */
public class ReleaseRaidersActivity extends PicSingleSelectActivity
        implements ISimpleListView<ReleaseLabelBean>, IDetailView<RaidersShareBean> {

    /**
     * These four views are assigned by ReleaseRaidersActivity_ViewBinding, so they stay
     * package-visible and non-final.
     */
    EditText editContent;
    TextView tvNumber;
    FlowLayout flowLabel;
    RecyclerView recyclerImage;

    /**
     * Picture paths in grid order, plus the "addImage" tile at the end whenever fewer than nine
     * pictures are held; the tile is never uploaded.
     */
    private List<String> pathList;
    private ImageAdapter imageAdapter;

    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;

    private ReleaseLabelPresenter releaseLabelPresenter;
    private ReleaseRaidersPresenter releaseRaidersPresenter;
    /**
     * Ids of the currently checked tags, joined into the release request; getDataSuccess replaces
     * it with an empty list.
     */
    private ArrayList<String> listId = new ArrayList<>();

    /**
     * Taken from the launching intent (0 when absent) and sent with both the tag request and the
     * release request.
     */
    private int resourceId;
    /**
     * Release guard: false from the moment a release starts until an upload or release error
     * resets it, so repeat taps cannot post twice.
     */
    private boolean isClick = true;

    @Override
    public int initLayout() {
        return R.layout.activity_release_raiders;
    }

    @Override
    public void initView() {
        resourceId = getIntent().getIntExtra("resourceId", 0);

        recyclerImage.setLayoutManager(new GridLayoutManager(this, 3));
        pathList = new ArrayList<>();
        // The grid starts with only the add tile, so an empty post shows a single cell.
        pathList.add("addImage");
        imageAdapter = new ImageAdapter(pathList);
        recyclerImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String data) {
                // Only the add tile reacts to taps; tapping a picture does nothing here.
                if (!data.equals("addImage")) {
                    return;
                }
                // Storage and camera are requested before the choice dialog appears; the album
                // branch asks again before opening the gallery.
                XPermissionUtils.requestPermissions(mContext, 16,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                                new AddPhotoDialog(ReleaseRaidersActivity.this)
                                        .setOnChooseListener(new AddPhotoDialog.OnChooseListener() {
                                            @Override
                                            public void onAlbumClick() {
                                                XPermissionUtils.requestPermissions(mContext, 16,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                Manifest.permission.CAMERA},
                                                        new XPermissionUtils.OnPermissionListener() {
                                                            @Override
                                                            public void onPermissionGranted() {
                                                                initGallery();
                                                            }

                                                            @Override
                                                            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                                                // Only a permanent denial leads to the settings
                                                                // dialog; a one-time denial is ignored silently.
                                                                if (alwaysDenied) {
                                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                                    DialogUtil.showPermissionManagerDialog(mContext, "存储");
                                                                }
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onTakePhotoClick() {
                                                doTakePhoto();
                                            }
                                        });
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                if (alwaysDenied) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    DialogUtil.showPermissionManagerDialog(mContext, "存储");
                                }
                            }
                        });
            }
        });
        imageAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // If the list held nine pictures it had no tile, so one is added back after the
                // removal: 9 pictures become 8 plus the tile.
                pathList.remove(position);
                if (!pathList.contains("addImage")) {
                    pathList.add("addImage");
                }
                imageAdapter.notifyDataSetChanged();
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the length after the change, e.g. 42 characters shows "42/300".
                tvNumber.setText(editContent.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initPresenter() {
        releaseLabelPresenter = new ReleaseLabelPresenter(this);
        // Tags load as soon as the presenter exists; until they arrive no tag can be chosen.
        releaseLabelPresenter.getReleaseApi(resourceId);

        releaseRaidersPresenter = new ReleaseRaidersPresenter(this);
    }

    @Override
    protected void onPictureSelected(String fileUrl, String folderName) {
        // The tile is taken out so the new picture goes before it, then restored only if room
        // remains: 8 pictures plus tile become 9 pictures and no tile, while 3 plus tile become 4
        // plus tile.
        if (pathList.contains("addImage")) {
            pathList.remove("addImage");
        }
        pathList.add(fileUrl);

        if (pathList.size() < 9) {
            pathList.add("addImage");
        }

        imageAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 取消发表
            case R.id.btn_cancel:
                onBackPressed();
                break;
            // 发表
            case R.id.btn_release:
                // A release is already in flight, so the tap is ignored.
                if (!isClick) {
                    return;
                }
                final String content = editContent.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtil.show("请填写攻略");
                    return;
                }
                // At least one tag must be checked; the tag list comes from the label presenter.
                if (listId.size() == 0) {
                    ToastUtil.show("请添加标签");
                    return;
                }
                // Cleared before any asynchronous work so a second tap during upload or posting
                // returns early.
                isClick = false;

                showLoadingDialog();
                // 如果有照片先上传照片
                if (pathList.size() > 1) {
                    // The add tile is left out so only file paths are handed to the uploader;
                    // pathList keeps it, so a retry uploads the same pictures.
                    List<String> filePaths = new ArrayList<>(pathList);
                    filePaths.remove("addImage");
                    // Uploads the local files; on success the resulting URLs are joined with the
                    // content, tag ids and resourceId into one release call.
                    OSSUtil ossUtil = new OSSUtil(ReleaseRaidersActivity.this, filePaths);
                    ossUtil.setUploadListener(new OSSUtil.UploadListener() {
                        @Override
                        public void onUploadComplete(List<String> fileUrlList) {
                            releaseRaidersPresenter
                                    .getReleaseRaidersApi(content, StringUtil.listToString(fileUrlList),
                                            StringUtil.listToString(listId), resourceId);
                        }

                        // An upload failure closes the loading dialog and re-enables the post
                        // button, as a failed post does.
                        @Override
                        public void onUploadError() {
                            dismissDialog();
                            isClick = true;
                        }
                    });
                } else {
                    // No pictures chosen, so the image field is sent as an empty string.
                    releaseRaidersPresenter
                            .getReleaseRaidersApi(content, "", StringUtil.listToString(listId), resourceId);
                }
                break;
        }
    }

    /**
     * 分享生成二维码view
     */
    private void initShare(RaidersShareBean shareBean) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // A detached parent lets the card inflate with its layout parameters without adding it to
        // any window.
        RelativeLayout parent = new RelativeLayout(this);
        View layout = inflater.inflate(R.layout.dialog_raiders, parent, false);
        CircleImageView imageExperience = layout.findViewById(R.id.image_experience);
        TextView tvNameExperience = layout.findViewById(R.id.tv_name_experience);
        TextView tvCreateTime = layout.findViewById(R.id.tv_create_time);
        ImageView vip = layout.findViewById(R.id.vip);
        ImageView imageStar = layout.findViewById(R.id.star);
        TextView tvMemberName = layout.findViewById(R.id.tv_member_name);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        RecyclerView rlvExperience = layout.findViewById(R.id.rlv_experience);

        ImageManager.loadUrlImage(imageExperience, shareBean.getAvatar()); // 用户头像
        tvNameExperience.setText(shareBean.getUsername()); // 用户名
        tvCreateTime.setText(shareBean.getTime()); // 创建时间
        // Only an is_member value of "1" shows the VIP badge.
        vip.setVisibility(shareBean.getIs_member().equals("1") ?
                View.VISIBLE : View.GONE); //是否Vip
        tvMemberName.setText(shareBean.getMember_name()); // Vip名称

        // 根据Vip等级显示指定样式
        switch (shareBean.getMember_id()) {
            case "1":
                imageStar.setImageResource(R.mipmap.icon_vip_glisten);
                break;
            case "2":
                imageStar.setImageResource(R.mipmap.icon_vip_moon);
                break;
            case "3":
                imageStar.setImageResource(R.mipmap.icon_vip_sun);
                break;
            default:
                imageStar.setVisibility(View.GONE);
                tvMemberName.setVisibility(View.GONE);
                break;
        }

        // Text gets six lines without pictures and three when the picture grid below is shown.
        tvContent.setMaxLines(shareBean.getImage().isEmpty() ? 6 : 3);
        tvContent.setText(shareBean.getContent()); // 内容
        rlvExperience.setVisibility(shareBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        rlvExperience.setLayoutManager(new GridLayoutManager(this, 3));
        ExperienceImageAdapter imageAdapter = new ExperienceImageAdapter(shareBean.getImage(), true);
        rlvExperience.setAdapter(imageAdapter);

        ShareDialog dialog = new ShareDialog(this, layout, shareBean.getUsername(),
                "识别二维码了解更多详情", shareBean.getShare_url());
        // Closing the share dialog or finishing a share both leave this screen, since the post is
        // already published.
        dialog.setOnBtnListener(new ShareDialog.OnBtnListener() {
            @Override
            public void onCloseClick() {
                onBackPressed();
            }

            @Override
            public void onShareSuccessClick() {
                onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * 获取多个照片
     */
    private void initGallery() {
        // The tile is removed so that pathList.size() counts only pictures when the selection
        // limit is worked out below.
        if (pathList.contains("addImage")) {
            pathList.remove("addImage");
        }

        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Selected paths are appended after the existing pictures; the tile is restored
                // later in onFinish.
                for (String s : photoList) {
                    pathList.add(s);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {
                // Re-adds the tile unless the gallery picks filled all nine slots, then refreshes
                // the grid.
                if (pathList.size() < 9) {
                    pathList.add("addImage");
                }
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {

            }
        };
        // The selection limit is nine minus pictures already held: with 2 pictures the gallery
        // allows up to 7 more.
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new PhotoSelectLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.lannovia.milai.fileProvider")
                .pathList(new ArrayList<String>())
                .multiSelect(true)
                .multiSelect(true, 9 - pathList.size())
                .maxSize(9 - pathList.size())
                .crop(false)
                .crop(false, 1, 1, 500, 500)
                .isShowCamera(false)
                .filePath("/Gallery/Pictures")
                .build();
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    @Override
    public void getDataSuccess(List<ReleaseLabelBean> list) {
        // A fresh list means ids from any earlier load are dropped before new checkboxes are
        // built.
        listId = new ArrayList<>();
        for (final ReleaseLabelBean bean : list) {
            // Each tag becomes its own checkbox, inflated without attaching and then added to the
            // flow layout.
            final CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.flow_add_label, flowLabel, false);
            // checkBox状态选中的时候添加id，没选中的时候移除该id
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The final bean captured per checkbox supplies its id; unchecking removes the
                    // first matching id from listId.
                    if (isChecked) {
                        listId.add(bean.getId());
                    } else {
                        listId.remove(bean.getId());
                    }
                    checkBox.setTextColor(getResources()
                            .getColor(isChecked ? R.color.white : R.color.color_97a4c7));
                    checkBox.setBackgroundResource(isChecked ? R.drawable.circle14_74bdf6
                            : R.drawable.circle13_line_cdd3e4);
                }
            });

            checkBox.setText("#" + bean.getTag_name());
            flowLabel.addView(checkBox);
        }
    }

    @Override
    public void getDataError() {

    }

    /**
     * 发布成功
     * @param detail 分享图跟地址
     */
    @Override
    public void getDetailSuccess(final RaidersShareBean detail) {
        // The loading dialog shown at release time is closed on every success path.
        dismissDialog();
        // Without share data the post is confirmed with a toast and the screen is left at once.
        if (detail == null) {
            ToastUtil.show("发布成功");
            onBackPressed();
            return;
        }

        // With share data, confirming builds the share card from the same bean; closing leaves the
        // screen.
        BaseCloseDialog dialog = new BaseCloseDialog(this, R.mipmap.dialog_yes_red,
                "发布成功", detail.getMessage(), "去分享");
        dialog.setOnConfirmListener(new BaseCloseDialog.OnBtnListener() {
            @Override
            public void onConfirmClick() {
                initShare(detail);
            }

            @Override
            public void onCloseClick() {
                onBackPressed();
            }
        });
    }

    @Override
    public void getDetailError() {
        // Closes the loading dialog and re-enables release so the user can try again with the same
        // content, tags and pictures.
        dismissDialog();
        isClick = true;
    }
}
