/*
 * Maps an audio URL to a cache file inside a voice folder of the app cache directory, named by
 * Md5Util.encode of the URL, and reports whether that file is already present.
 */
package com.lannovia.milai.utils.voice;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.utils.Md5Util;

import java.io.File;

/**
 * 音频缓存：按地址的 MD5 存在应用缓存目录的 voice 下
 */
public class VoiceFileUtils {

    private File dir = new File(MyApplication.getContext().getCacheDir(), "voice");

    /**
     * @return 已缓存的本地路径，没有缓存时返回 null
     */
    public String exists(String url) {
        File file = getFile(url);
        return file.exists() ? file.getPath() : null;
    }

    /**
     * Package-visible, and builds the path whether or not the file exists yet.
     */
    File getFile(String url) {
        return new File(dir, Md5Util.encode(url));
    }
}
