/*
 * Lets a subclass get one picture, either from a gallery picker or straight from the camera. Both
 * routes pass the file through selected, which calls onPictureSelected with the path and the
 * parent folder's name. The camera route creates a file under the app's files directory and shares
 * it with the camera through a FileProvider. It keeps that file in a field so onActivityResult can
 * hand it on when the camera returns OK.
 */
package com.lannovia.milai.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.PhotoSelectLoader;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选一张图片的页面基类：config() 从相册选（可带拍照），doTakePhoto() 直接拍照，
 * 得到图片后回调 onPictureSelected(本地路径, 所在文件夹名)
 */
public abstract class PicSingleSelectActivity extends BaseActivity {

    /**
     * Authority used for both the gallery picker and the camera URI; getUriForFile throws unless
     * it matches a FileProvider configured for the app.
     */
    private static final String PROVIDER = "com.lannovia.milai.fileProvider";
    private static final String FILE_PATH = "/Gallery/Pictures";
    /**
     * Request code that lets onActivityResult pick the camera result out from other results.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x101;

    /**
     * Set just before the camera is launched and read back in onActivityResult; null until
     * doTakePhoto runs.
     */
    private File photoFile;

    /**
     * 打开相册选一张图片
     *
     * @param crop 是否裁剪为正方形
     */
    protected void config(boolean crop) {
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new PhotoSelectLoader())
                .iHandlerCallBack(new IHandlerCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // Multi-select is off, so only the first path is used, and an empty list
                        // does nothing.
                        if (!photoList.isEmpty()) {
                            selected(new File(photoList.get(0)));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError() {
                    }
                })
                .provider(PROVIDER)
                .pathList(new ArrayList<String>())
                .multiSelect(false)
                .crop(crop)
                .isShowCamera(true)
                .filePath(FILE_PATH)
                .build();
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    /**
     * 调用相机拍一张照片
     */
    protected void doTakePhoto() {
        File dir = new File(getFilesDir(), FILE_PATH);
        // The mkdirs result is ignored; an existing folder just makes it return false.
        dir.mkdirs();
        // The current time in milliseconds gives each shot a new file name.
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content URI from the FileProvider plus write permission on it,
        // rather than a raw file path.
        Uri uri = FileProvider.getUriForFile(this, PROVIDER, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有找到相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file only exists if the camera wrote to it, so an OK result with no output is
        // ignored, as is a call after photoFile was lost.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK
                && photoFile != null && photoFile.exists()) {
            selected(photoFile);
        }
    }

    private void selected(File file) {
        // For a camera shot saved under Gallery/Pictures, the folder name passed on is Pictures.
        onPictureSelected(file.getPath(), file.getParentFile().getName());
    }

    /**
     * @param localPath  图片的本地路径
     * @param folderName 图片所在文件夹的名字
     */
    protected abstract void onPictureSelected(String localPath, String folderName);
}
