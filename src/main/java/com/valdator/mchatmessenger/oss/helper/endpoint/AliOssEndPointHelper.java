/*
 * Builds Ali OSS clients per bucket type from a bucket list, each using the credential provider
 * passed in, for lookup through the base-class getters.
 */
package com.valdator.mchatmessenger.oss.helper.endpoint;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.valdator.mchatmessenger.oss.model.AliOssReqBean;
import com.teltano.bxlib.log.BLog;

import java.util.List;

public class AliOssEndPointHelper extends AbsOssEndPointHelper<OSS, AliOssReqBean.BucketName, OSSCredentialProvider> {

    public AliOssEndPointHelper(OSS mainEP) {
        super(mainEP);
    }

    @Override
    public AbsOssEndPointHelper<OSS, AliOssReqBean.BucketName, OSSCredentialProvider> initOrUpdateEndPoint(Context context, List<AliOssReqBean.BucketName> endPointList, OSSCredentialProvider provider) {
        // The map is cleared first, so bucket types missing from the new list fall back to the
        // main client. The list must not be null, and a repeated bucket type keeps only its last
        // entry.
        END_POINT_MAP.clear();
        if (!endPointList.isEmpty()) {
            for (AliOssReqBean.BucketName bucketName : endPointList) {
                String uploadEp = bucketName.getUploadEndPoint();
                String downloadEp = bucketName.getDownloadEndPoint();
                // An empty endpoint yields null in the pair, which the getters replace with the
                // main client. Upload and download each get a separate client even when their
                // endpoints match.
                END_POINT_MAP.put(bucketName.getBucketType(), new Pair<>(createEP(context, uploadEp, provider), createEP(context, downloadEp, provider)));
            }
        }
        BLog.i(TAG, "OSS>>> ossMapSize: " + END_POINT_MAP.size() + ", ossMapString: " + END_POINT_MAP.toString());
        return this;
    }

    @Override
    protected OSS createEP(Context context, String endPoint, OSSCredentialProvider ali) {
        if (TextUtils.isEmpty(endPoint)) {
            return null;
        }
        return new OSSClient(context, endPoint, ali);
    }
}
