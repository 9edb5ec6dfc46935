/*
 * Compresses one or more local images in the background, uploads the compressed copies to object
 * storage using temporary STS credentials kept in the "oss" preferences file, and reports the
 * resulting URLs through UploadListener. Building the object starts an ImageAsyncTask at once. Its
 * onPostExecute checks the stored last_time and either asks OSSPresenter for new credentials,
 * which arrive in getDetailSuccess, or calls initOSS directly. initOSS builds a client from the
 * stored values and starts one asynchronous put per compressed path. The paths list, the number
 * counter and the success list are shared by these steps and the upload callbacks, which update
 * them while holding a lock on this object.
 */
package com.lannovia.milai.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.model.bean.other.OSSInfo;
import com.lannovia.milai.presenter.other.OSSPresenter;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.widget.dialog.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
*Describe: OSS上传文件工具类
*/
public class OSSUtil implements IDetailView<OSSInfo> {
    public static final String TAG = "OSSUtil";

    /**
     * Created in onPostExecute with this object as its view, so token results come back through
     * getDetailSuccess or getDetailError.
     */
    private OSSPresenter ossPresenter;
    /**
     * Holds the handle of each put started by the latest initOSS run.
     */
    private List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();

    /**
     * This directory under external storage is deleted once every upload has succeeded.
     */
    private File appDir = new File(Environment.getExternalStorageDirectory(), "Compress");

    /**
     * Entries are full URLs added in the order the puts complete, which can differ from the order
     * of paths.
     */
    private List<String> success = new ArrayList<>(); // 上传成功的文件路径
    /**
     * Filled by doInBackground with the compressed paths in input order; the list index becomes
     * part of each object key.
     */
    private List<String> paths = new ArrayList<>(); // 需要上传的图片list

    /**
     * Counts finished puts, whether they succeeded or failed, and is compared with paths.size() to
     * detect the end of a batch.
     */
    private int number;

    private UploadListener uploadListener;

    /**
     * 单张图片上传
     */
    public OSSUtil(Context context, String imgPath) {
        List<String> list = new ArrayList<>();
        list.add(imgPath);
        // Wraps the single path in a list so both constructors run the same task; the work starts
        // during construction, so setUploadListener must follow immediately.
        new ImageAsyncTask(context).execute(list);
    }

    /**
     * 多张图片上传
     */
    public OSSUtil(Context context, List<String> imglist) {
        // The task is started here, and each later callback path calls uploadListener.
        new ImageAsyncTask(context).execute(imglist);
    }

    /**
     * 压缩图片
     */
    class ImageAsyncTask extends AsyncTask<List<String>, String, List<String>> {
        /**
         * The dialog covers only compression and the credential check; it is dismissed before any
         * upload finishes.
         */
        private LoadingDialog loadingDialog;
        private Context context;

        public ImageAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }

        @Override
        protected List<String> doInBackground(List<String>... lists) {
            // Only the first list argument is read.
            List<String> imglist = lists[0];
            for (String file : imglist) {
                Log.d(TAG, "------>" + file);
                Log.d(TAG, "------>" + new File(file).length());
                // Each compressed path is appended to the shared paths field as it is; the value
                // returned by BitmapUtil is not filtered.
                String zippath = BitmapUtil.compressImage(file);
                Log.d(TAG, "------>" + zippath);
                paths.add(zippath);
            }
            // Returns the shared field itself, not a copy.
            return paths;
        }

        @Override
        protected void onPostExecute(List<String> list) {
            super.onPostExecute(list);
            ossPresenter = new OSSPresenter(OSSUtil.this);
            // last_time holds a time in epoch seconds, and only_number holds the nonce sent with
            // each token request.
            String last_time = SpUtil.getString("oss", "last_time");
            String only_number = SpUtil.getString("oss", "only_number");
            // 判断是否需要刷新凭证
            if (TextUtils.isEmpty(last_time)) {
                // 第一次获取凭证
                int nonce = (int) ((Math.random() * 9 + 1) * 10000000);
                // The value falls between 10,000,000 and 99,999,999, because Math.random()*9+1
                // lies in [1,10). It is saved so that later refreshes reuse the same nonce.
                SpUtil.putString("oss", "only_number", "" + nonce);
                ossPresenter.getAuthenticationToken("" + nonce);
            } else {
                // Compares seconds with seconds. Because getDetailSuccess stores a time 600
                // seconds before the server's value, credentials are refreshed before they run
                // out.
                long nowTime = System.currentTimeMillis() / 1000;
                // Throws NumberFormatException if the stored text is not an integer.
                int ossTime = Integer.parseInt(last_time);
                if (nowTime >= ossTime) {
                    // 该刷新凭证
                    ossPresenter.getAuthenticationToken(only_number);
                } else {
                    // 直接调用上传
                    initOSS();
                }
            }
            // Runs right after the token request or the puts are started, because both run
            // asynchronously.
            loadingDialog.dismiss();
        }
    }

    private void initOSS() {
        final OSS oss;
        // These values are written by getDetailSuccess. Until then they read as empty strings.
        String AccessKey = SpUtil.getString("oss", "accessKey");
        String ScrectKey = SpUtil.getString("oss", "screctKey");
        String SecurityToken = SpUtil.getString("oss", "securityToken");
        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(AccessKey, ScrectKey, SecurityToken);

        ClientConfiguration conf = new ClientConfiguration();
        // Sets 15-second connect and socket timeouts, allows up to 9 parallel requests, and
        // retries each failed request twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();
        String endpoint = SpUtil.getString("oss", "endpoint");
        // An IP endpoint (the stand-in's) needs its Host header; a domain endpoint ignores this.
        conf.setIpWithHeader(android.net.Uri.parse(endpoint).getAuthority());
        // Uses the application context, so the client does not hold the context passed to the
        // constructor.
        oss = new OSSClient(MyApplication.getContext(), endpoint, ossCredentialProvider, conf);

        // Resets the shared state so that a second run on the same object starts its counts from
        // zero.
        ossAsyncTasks.clear();
        number = 0;
        success.clear();

        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            File file = new File(path);
            Log.d(TAG, file.getPath());
            String imgKey = getImageObjectKey(i).trim();
            Log.d(TAG, imgKey);
            // Every image goes to one fixed bucket under its generated key, read from the
            // compressed local file.
            PutObjectRequest put = new PutObjectRequest("milaimama", imgKey, file.getPath());
            //设置上传进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentsize, long totalSize) {
                }
            });

            // asyncPutObject returns at once. Because completion callbacks may arrive
            // concurrently, both callbacks take a lock on OSSUtil.this.
            OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    synchronized (OSSUtil.this) {
                    number++;
                    Log.d(TAG, "success");
                    String imgUrl = formAliPath(request);
                    Log.d(TAG, imgUrl);
                    success.add(imgUrl);
                    // Both counts must match. For example, with 3 paths and one failure, number
                    // reaches 3 but success holds 2, so onUploadComplete is not called.
                    if (number == paths.size() && success.size() == paths.size()) {
                        // 删除临时文件
                        BitmapUtil.deleteFile(appDir);
                        // 通知上传完成并带回地址
                        uploadListener.onUploadComplete(success);
                    }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    synchronized (OSSUtil.this) {
                        // Failures are counted as well, which is why onSuccess compares
                        // success.size() as well as number.
                        number++;
                    }
                    ToastUtil.show("上传失败");
                    Log.e(TAG, "===OSS1===" + clientExcepion);
                    Log.e(TAG, "===OSS2===" + serviceException);
                    // Called once for each failed put, so several failures give several calls.
                    uploadListener.onUploadError();
                }
            });
            // Not waited on here, so the calling thread is not blocked while files are put.
            ossAsyncTasks.add(task);
        }
    }

    //生成OSS限定文件夹名称和名称
    private String getImageObjectKey(int i) {
        // For example, i=2 at 1700000000000 ms produces a key like
        // images/yyyy/MM/dd/android17000000000002.jpg, with the date formatted in the device's
        // default time zone.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String format = simpleDateFormat.format(date);
        return "images/" + format + "/" + "android" + System.currentTimeMillis() + i + ".jpg";
    }

    // 获取凭证
    @Override
    public void getDetailSuccess(OSSInfo ossInfo) {
        // These values are saved before initOSS runs, because initOSS reads them back from
        // preferences.
        SpUtil.putString("oss", "ossbaseurl", ossInfo.getBase_url());
        SpUtil.putString("oss", "endpoint", ossInfo.getEndpoint());
        SpUtil.putString("oss", "accessKey", ossInfo.getAppkey());
        SpUtil.putString("oss", "screctKey", ossInfo.getAppsecret());
        SpUtil.putString("oss", "securityToken", ossInfo.getToken());

        // 向前推10分钟
        int time = Integer.parseInt(ossInfo.getLasttime()) - 10 * 60;
        // For example, a server lasttime of "1700000600" is stored as "1700000000", 600 seconds
        // earlier.
        SpUtil.putString("oss", "last_time", "" + time);
        initOSS();
    }

    @Override
    public void getDetailError() {
        Log.i("===", "===getOssTokenError===");
        // A failed token request is reported as an upload error, and nothing is uploaded.
        uploadListener.onUploadError();
    }

    private String formAliPath(PutObjectRequest request) {
        // The object key is appended directly, with no separator added, so base B and key K
        // produce B followed immediately by K.
        String baseurl = SpUtil.getString("oss", "ossbaseurl");
        return baseurl + request.getObjectKey();
    }


    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * Implemented by callers to receive either the URL list or an error signal.
     */
    public interface UploadListener {
        /**
         * 上传全部成功
         *
         * @param success 上传成功的ossimgpath
         */
        void onUploadComplete(List<String> success);

        /**
         * 上传失败
         */
        void onUploadError();
    }
}
