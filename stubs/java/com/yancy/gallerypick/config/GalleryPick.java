// Stand-in for the GalleryPick library (com.yancy.gallerypick), which no registry serves: open() hands the
// choice to the device's image picker (and camera, when asked) through a headless fragment that receives the
// result, copies content:// images into the app's cache, and reports local file paths to the callback.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();
    private static final String TAG = "com.yancy.gallerypick";
    private static final int REQUEST_PICK = 0x6a11;

    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    /**
     * Hands the choice to the device's own picker through ACTION_GET_CONTENT, unlike the
     * GalleryPick library, which opens its own gallery screen. The image loader is therefore never
     * asked to display anything here; it is only told to clear its memory cache once a result
     * arrives.
     */
    public void open(Activity activity) {
        IHandlerCallBack callBack = galleryConfig.getIHandlerCallBack();
        callBack.onStart();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, galleryConfig.isMultiSelect() && galleryConfig.getMaxSize() > 1);
        Bundle args = new Bundle();
        Intent request = pick;
        if (galleryConfig.isShowCamera()) {
            try {
                File dir = new File(activity.getFilesDir(), galleryConfig.getFilePath());
                dir.mkdirs();
                File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri uri = FileProvider.getUriForFile(activity, galleryConfig.getProvider(), photo);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                camera.setClipData(ClipData.newRawUri("", uri));
                request = Intent.createChooser(pick, "选择图片")
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                args.putString("photo", photo.getPath());
            } catch (IllegalArgumentException e) {
                // The provider does not cover the folder: the camera is left out of the choice.
            }
        }
        PickFragment fragment = new PickFragment();
        fragment.setArguments(args);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
        try {
            fragment.startActivityForResult(request, REQUEST_PICK);
        } catch (RuntimeException e) {
            // No picker on the device.
            fragment.finish();
            callBack.onError();
            callBack.onFinish();
        }
    }

    /** Local paths of the chosen images: files as they are, content:// copied into the app's cache. */
    private static List<String> toPaths(Context context, Intent data, String photo) throws IOException {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        if (uris.isEmpty()) {
            // The camera writes to the file it was given and returns no data.
            if (photo != null && new File(photo).length() > 0) {
                paths.add(photo);
            }
            return paths;
        }
        ContentResolver resolver = context.getContentResolver();
        File dir = new File(context.getCacheDir(), "gallery");
        dir.mkdirs();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            String ext = extension(resolver, uri);
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + "." + ext);
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            try (Source source = Okio.source(in); BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(source);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    private static String extension(ContentResolver resolver, Uri uri) {
        String ext = null;
        try {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        } catch (RuntimeException e) {
            // A provider that cannot tell the type: the copy is still an image.
        }
        return ext == null ? "jpg" : ext;
    }

    /** Holds the picker's request in the caller's activity and takes its result. */
    public static class PickFragment extends Fragment {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK) {
                return;
            }
            finish();
            GalleryConfig config = INSTANCE.galleryConfig;
            IHandlerCallBack callBack = config.getIHandlerCallBack();
            if (resultCode != Activity.RESULT_OK) {
                callBack.onCancel();
            } else {
                try {
                    List<String> picked = toPaths(getActivity(), data, getArguments().getString("photo"));
                    if (picked.isEmpty()) {
                        callBack.onCancel();
                    } else {
                        List<String> all = new ArrayList<>();
                        if (config.isMultiSelect()) {
                            all.addAll(config.getPathList());
                        }
                        all.addAll(picked);
                        int max = config.isMultiSelect() ? config.getMaxSize() : 1;
                        callBack.onSuccess(new ArrayList<>(all.subList(0, Math.min(max, all.size()))));
                    }
                } catch (IOException | RuntimeException e) {
                    callBack.onError();
                }
            }
            if (config.getImageLoader() != null) {
                config.getImageLoader().clearMemoryCache();
            }
            callBack.onFinish();
        }

        void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
