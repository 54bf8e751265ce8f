package com.cydenex.wanwujie.cport.http.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads local pictures to an OSS bucket and reports their public URLs. The listener is called
 * on a worker thread, once per list: all URLs in the order of the paths, or a failure.
 */
public class OssService
{

    private final OSSClient oss;

    private final String bucketName;

    private volatile UploadListListener uploadListListener;

    public OssService(OSSClient oss, String bucketName)
    {
        this.oss = oss;
        this.bucketName = bucketName;
    }

    public void setUploadListListener(UploadListListener uploadListListener)
    {
        this.uploadListListener = uploadListListener;
    }

    /**
     * Uploads one after another on a new thread, so the listener may be set after this call.
     */
    public void ossUploadList(List<String> paths)
    {
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            try
            {
                for (String path : paths)
                {
                    String objectKey = UUID.randomUUID() + "_" + new File(path).getName();
                    oss.putObject(new PutObjectRequest(bucketName, objectKey, path));
                    urls.add(oss.presignPublicObjectURL(bucketName, objectKey));
                }
            } catch (ClientException | ServiceException e)
            {
                e.printStackTrace();
                if (uploadListListener != null)
                {
                    uploadListListener.onFailure();
                }
                return;
            }
            if (uploadListListener != null)
            {
                uploadListListener.onSuccess(urls);
            }
        }).start();
    }

    public interface UploadListListener
    {
        void onSuccess(List<String> imgPaths);

        void onFailure();
    }
}
