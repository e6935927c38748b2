/*
 * Holds the parameters of an OSS request as a serializable bean. It carries credential strings, an
 * endpoint, a creation time, token and file lifetimes, a read/write type, an upload size, and a
 * list of per-bucket settings in the nested BucketName class. Getters and setters store and return
 * values as they are, with no checks, so fields may be set in any order.
 */
package com.valdator.mchatmessenger.oss.model;

import java.io.Serializable;
import java.util.List;

/**
 * description : OSS请求参数
 */
public class AliOssReqBean implements Serializable
{
	/**
	 * Fixes the version of the serialized form; changing it makes instances that were serialized
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 7455251940138580872L;
	private int type;
	/**
	 * The four string fields start as empty strings rather than null, so an unset value reads back
	 * as an empty string, though a setter can still store null.
	 */
	private String accessKeyId = "";
	private String securityToken = "";
	private String endPoint = "";
	private String accessKeySecret = "";
	/**
	 * With no constructor filling anything in, this field and the int fields report zero until
	 * their setters run.
	 */
	private long createTime = 0;
	private int readWriteType = 0;
	private int tokenExpiresTimeSeconds;// 凭证有效时间
	private int fileExpiresTimeSeconds;
	/**
	 * Has no initial value, so getBucketNames returns null until setBucketNames is called.
	 */
	private List<BucketName> bucketNames;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAccessKeyId() {
		return accessKeyId;
	}

	public void setAccessKeyId(String accessKeyId) {
		this.accessKeyId = accessKeyId;
	}

	public String getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public String getAccessKeySecret() {
		return accessKeySecret;
	}

	public void setAccessKeySecret(String accessKeySecret) {
		this.accessKeySecret = accessKeySecret;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getTokenExpiresTimeSeconds() {
		return tokenExpiresTimeSeconds;
	}

	public void setTokenExpiresTimeSeconds(int tokenExpiresTimeSeconds) {
		this.tokenExpiresTimeSeconds = tokenExpiresTimeSeconds;
	}

	public int getFileExpiresTimeSeconds() {
		return fileExpiresTimeSeconds;
	}

	public void setFileExpiresTimeSeconds(int fileExpiresTimeSeconds) {
		this.fileExpiresTimeSeconds = fileExpiresTimeSeconds;
	}

	public List<BucketName> getBucketNames() {
		return bucketNames;
	}

	/**
	 * Keeps the given list object itself, not a copy, so later changes made through the caller's
	 * reference show up here too.
	 */
	public void setBucketNames(List<BucketName> bucketNames) {
		this.bucketNames = bucketNames;
	}

	public int getReadWriteType() {
		return readWriteType;
	}

	public void setReadWriteType(int readWriteType) {
		this.readWriteType = readWriteType;
	}

	/**
	 * Separate from the field of the same name in each BucketName; setting one does not change the
	 * other.
	 */
	private int singleUploadSize = 0;

	public int getSingleUploadSize() {
		return singleUploadSize;
	}

	public void setSingleUploadSize(int singleUploadSize) {
		this.singleUploadSize = singleUploadSize;
	}

	@Override
	public String toString() {
		// Builds the text by plain concatenation, so null fields print as null. bucketNames prints
		// through the list's own toString, which for standard lists calls each
		// BucketName.toString; singleUploadSize is not included.
		return "AliOssReqBean{" +
				"type=" + type +
				", accessKeyId='" + accessKeyId + '\'' +
				", securityToken='" + securityToken + '\'' +
				", endPoint='" + endPoint + '\'' +
				", accessKeySecret='" + accessKeySecret + '\'' +
				", createTime=" + createTime +
				", readWriteType=" + readWriteType +
				", tokenExpiresTimeSeconds=" + tokenExpiresTimeSeconds +
				", fileExpiresTimeSeconds=" + fileExpiresTimeSeconds +
				", bucketNames=" + bucketNames +
				'}';
	}

	/**
	 * Settings for one bucket, with separate upload and download endpoints. Being static, it holds
	 * no reference to an outer AliOssReqBean and can be built and serialized on its own.
	 */
	public static class BucketName implements Serializable
	{
		private static final long serialVersionUID = 3459516367704046357L;
		private String bucketName;
		private int bucketType;
		private int downloadType;
		private int encryptType;
		private String uploadEndPoint;// 上传
		private String downloadEndPoint;// 下载
		private int singleUploadSize = 0;
		private String uploadToken;
		private String mimeLimit;

		public String getBucketName() {
			return bucketName;
		}

		public void setBucketName(String bucketName) {
			this.bucketName = bucketName;
		}

		public int getBucketType() {
			return bucketType;
		}

		public void setBucketType(int bucketType) {
			this.bucketType = bucketType;
		}

		public int getDownloadType() {
			return downloadType;
		}

		public void setDownloadType(int downloadType) {
			this.downloadType = downloadType;
		}

		public int getEncryptType() {
			return encryptType;
		}

		public void setEncryptType(int encryptType) {
			this.encryptType = encryptType;
		}

		public String getUploadEndPoint() {
			return uploadEndPoint;
		}

		public void setUploadEndPoint(String uploadEndPoint) {
			this.uploadEndPoint = uploadEndPoint;
		}

		public String getDownloadEndPoint() {
			return downloadEndPoint;
		}

		public void setDownloadEndPoint(String downloadEndPoint) {
			this.downloadEndPoint = downloadEndPoint;
		}

		public int getSingleUploadSize() {
			return singleUploadSize;
		}

		public void setSingleUploadSize(int singleUploadSize) {
			this.singleUploadSize = singleUploadSize;
		}

		public String getUploadToken() {
			return uploadToken;
		}

		public void setUploadToken(String uploadToken) {
			this.uploadToken = uploadToken;
		}

		public String getMimeLimit() {
			return mimeLimit;
		}

		public void setMimeLimit(String mimeLimit) {
			this.mimeLimit = mimeLimit;
		}

		@Override
		public String toString() {
			// Unlike the outer toString, this one lists every field of its class, with the string
			// fields in single quotes.
			return "BucketName{" +
					"bucketName='" + bucketName + '\'' +
					", bucketType=" + bucketType +
					", downloadType=" + downloadType +
					", encryptType=" + encryptType +
					", uploadEndPoint='" + uploadEndPoint + '\'' +
					", downloadEndPoint='" + downloadEndPoint + '\'' +
					", singleUploadSize=" + singleUploadSize +
					", uploadToken='" + uploadToken + '\'' +
					", mimeLimit='" + mimeLimit + '\'' +
					'}';
		}
	}
}
