/* Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): the COS service cannot be reached
 * from here (the program's own server storage is the one in use), so after checking a request the
 * service fails it as unreachable with CosXmlClientException POOR_NETWORK, as the SDK does without
 * a network. */
package com.tencent.cos.xml;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlSimpleService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Uploads synchronously. */
    public void putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        checkTarget(request.getBucket(), request.getCosPath());
        boolean hasSource = request.getData() != null || request.getUri() != null
                || (request.getSrcPath() != null && new File(request.getSrcPath()).isFile());
        if (!hasSource) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "upload source is missing");
        }
        // Even with a valid source and a working network, this always ends in a POOR_NETWORK
        // failure, unlike the COS SDK, whose putObject sends the upload to the bucket's host and
        // returns its result or a CosXmlServiceException.
        throw unreachable(request.getBucket());
    }

    /** Downloads synchronously into the request's save path. */
    public void getObject(GetObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        checkTarget(request.getBucket(), request.getCosPath());
        if (TextUtils.isEmpty(request.getSavePath())) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "save path is missing");
        }
        // As with putObject, nothing is downloaded or saved, unlike the COS SDK, which fetches the
        // object into the save path.
        throw unreachable(request.getBucket());
    }

    private void checkTarget(String bucket, String cosPath) throws CosXmlClientException {
        if (TextUtils.isEmpty(config.getRegion())) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "region is missing");
        }
        if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(cosPath)) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "bucket or cos path is missing");
        }
        if (credentialProvider == null || credentialProvider.getCredentials() == null) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "no credentials");
        }
    }

    private CosXmlClientException unreachable(String bucket) {
        return new CosXmlClientException(CosXmlClientException.POOR_NETWORK, config.getHost(bucket) + " is unreachable");
    }
}
