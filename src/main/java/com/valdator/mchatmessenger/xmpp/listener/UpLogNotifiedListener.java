/*
 * Answers a server request to upload the device's error log. A "notice" UpLogIQ with a JSON id
 * triggers an upload of the log file to OSS storage. The Base64-encoded storage path is then
 * reported with upLogFile, and the thread waits up to ten seconds for the server's
 * UpLogFileResponse through EventBus. The lock both serialises packets and carries the wait/notify
 * handshake between processPacket and onEventMainThread.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.valdator.mchatmessenger.global.UploadLogManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.util.FileLogger;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.iq.UpLogIQ;
import com.valdator.mchatmessenger.xmpp.response.UpLogFileResponse;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public class UpLogNotifiedListener implements StanzaListener {

	/**
	 * Monitor shared by both methods: it keeps two notices from uploading at once and lets the
	 * event callback wake the waiting upload.
	 */
	private final Object lock = new Object();

	@Override
	public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
		if (packet instanceof UpLogIQ) {
			synchronized (lock) {
				UpLogIQ upLogIQ = (UpLogIQ) packet;

				String query_type = upLogIQ.getQueryType();
				BLog.i("UpLogNotifiedListener", "iq query_type: "+query_type);
				// Only the "notice" query type starts an upload; other types are ignored.
				if (!"notice".equals(query_type)) return;

				BLog.i("UpLogNotifiedListener", "process packet thread: "+Thread.currentThread().getName());
				String json_content = upLogIQ.getJsonContent();
				BLog.i("UpLogNotifiedListener", "iq result json: "+json_content);
				if (json_content == null || json_content.isEmpty()) return;

				JSONObject jsonObject = null;
				try {
					// A parse failure or a null result ends processing without uploading.
					jsonObject = JSONObject.parseObject(json_content);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				if (jsonObject == null) return;

				String id = jsonObject.getString("id");
				// The id is required because it is sent back with the upload path so the server
				// can match the reply.
				if (id == null || id.isEmpty()) return;

				File eLogFile = FileLogger.getELogFile();
				if (eLogFile != null)
					BLog.i("UpLogNotifiedListener", "log file path: "+eLogFile.getAbsolutePath() + ", is exists: "+eLogFile.exists());
				// Nothing is uploaded when there is no log file or it has not been created yet.
				if (eLogFile == null || !eLogFile.exists()) return;
				BLog.i("UpLogNotifiedListener", "file length: "+eLogFile.length());

				// Registers before uploading, so a response that arrives right after upLogFile is
				// delivered and cannot be missed.
				register();

				int count = 0;
				AbsOssStorage ossStorage;
				// Tries at most ten times to get or create storage; if every attempt returns null,
				// count ends at 10 and ossStorage stays null.
				do {
					ossStorage = OssStorageHelper.getInstance().getOssStorage();
					if (ossStorage == null) {
						try {
							ossStorage = OssStorageHelper.getInstance().createOssStorage();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					count++;
				} while (ossStorage == null && count < 10); // 最多等10次
				BLog.i("UpLogNotifiedListener", "ossStorage isNull: "+(ossStorage==null)+", count: "+count);

				if (ossStorage != null) {
					try {
						String userJid = JidFactory.deleteService(Variables.getInstance().getJid());
						Map<String, String> headerInfos = new HashMap<>();
						headerInfos.put("Content-Type", "application/octet-stream");
						headerInfos.put("userJid", userJid);
						String ossPath = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.CIRCLE_FRIENDS, headerInfos, eLogFile.getAbsolutePath(),null);
						BLog.i("UpLogNotifiedListener", "upload file path with oss: "+ossPath);
						if (ossPath != null && !ossPath.isEmpty()) {
							// The OSS path is Base64-encoded as UTF-8 bytes before being sent in
							// the IQ.
							ossPath = Base64.encodeToString(ossPath.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
							XmppManager.getInstance().upLogFile(id, ossPath);

							// wait releases the lock, so onEventMainThread can enter and call
							// notifyAll; this returns on that notify or after 10000 ms.
							lock.wait(10*1000); // 10s超时判定

							unregister();
						}
					} catch (Exception e) {
						BLog.i("UpLogNotifiedListener", "ossStorage Exception: "+e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * POSTING delivers the event on the thread that posts it, so this never runs on the thread
	 * blocked in wait.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEventMainThread(final UpLogFileResponse response) {
		synchronized (lock) {
			if ("up_log_file".equals(response.getAction())) {
				// The local log file is deleted only when the server reports success for
				// "up_log_file".
				if (response.isState()) UploadLogManager.getInstance().deleteLogFile();
			}

			// Wakes the waiting upload for any UpLogFileResponse, whatever its action or state.
			lock.notifyAll();
		}
	}

	private void register() {
		// Checks first because EventBus refuses a second registration of the same subscriber.
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
	}
	private void unregister() {
		EventBus.getDefault().unregister(this);
	}
}
