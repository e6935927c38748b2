/* Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): uploads bytes, a file or a content
 * uri to a path in a bucket. */
package com.tencent.cos.xml.model.object;

import android.net.Uri;

import com.tencent.cos.xml.crypto.ObjectMetadata;
import com.tencent.cos.xml.listener.CosXmlProgressListener;

public class PutObjectRequest {
    private final String bucket;
    private final String cosPath;
    private final byte[] data;
    private final String srcPath;
    private final Uri uri;
    private CosXmlProgressListener progressListener;
    private ObjectMetadata metadata;

    public PutObjectRequest(String bucket, String cosPath, byte[] data) {
        this(bucket, cosPath, data, null, null);
    }

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        this(bucket, cosPath, null, srcPath, null);
    }

    public PutObjectRequest(String bucket, String cosPath, Uri uri) {
        this(bucket, cosPath, null, null, uri);
    }

    private PutObjectRequest(String bucket, String cosPath, byte[] data, String srcPath, Uri uri) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.data = data;
        this.srcPath = srcPath;
        this.uri = uri;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public byte[] getData() {
        return data;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public Uri getUri() {
        return uri;
    }

    public void setProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public CosXmlProgressListener getProgressListener() {
        return progressListener;
    }

    public void setMetadata(ObjectMetadata metadata) {
        this.metadata = metadata;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }
}
