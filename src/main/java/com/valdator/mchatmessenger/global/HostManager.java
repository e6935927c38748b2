package com.valdator.mchatmessenger.global;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.valdator.mchatmessenger.api.HostReturn;
import com.valdator.mchatmessenger.bean.HostResponse;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.vo.HostBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

public class HostManager {
    private static final String TAG = "HostManager";
    public static final String INVALID_CDN_PERSISTENT = "static-one.example";
    public static final String INVALID_CDN_TEMP = "media-one.example";
    public static final String VALID_CDN_PERSISTENT_NORMAL = "static-two.example";
    public static final String VALID_CDN_TEMP_NORMAL = "media-two.example";

    public static final String TAG_FILE_HOST = "file_host";
    public static final String TAG_TEMP_FILE_HOST = "temp_file_host";
    /**
     * Port returned when the IM host entry carries no port that can be parsed.
     */
    private static final int DEFAULT_PORT = 5222;

    /**
     * 兼容路径【旧】
     */
    public static final String CDN_OLD_FILE_PATH = "/riak/";
    /**
     * 兼容路径【新】
     */
    public static final String CDN_NEW_FILE_PATH = "/mcfs/";
    private static final String PREFIX = "https://";

    /**
     * Created eagerly when the class loads, so the constructor's Hawk read happens on first use of
     * HostManager.
     */
    private static final HostManager INSTANCE = new HostManager();

    /**
     * Position in the IM host list of the host to connect to next; it stays within 0..size-1
     * because updateRodundIdx() wraps it.
     */
    private int imRoundIdx = 0;
    /**
     * Stops a second refreshHost() from starting while a fetch is still running; it is cleared in
     * that fetch's finally block.
     */
    private boolean mRefreshing;
    /**
     * The constructor always leaves this non-null, either the saved list or the built-in default.
     */
    private HostBean hostList;
    public HashMap<String, Boolean> urlUpdateMap = new HashMap<>();
    /**
     * 重连次数
     */
    private int recoonectCount = 0;

    public static HostManager getInstance() {
        return INSTANCE;
    }

    private int captchaType;

    /**
     * The Hawk read is guarded by a non-empty constant, so the saved list is always tried first
     * and the defaults are built only when nothing was saved.
     */
    private HostManager() {
        String dnsUrls = "https://lookup.example:7001";
        if (!TextUtils.isEmpty(dnsUrls)) {
            hostList = Hawk.get("HostList");
        }
        if (hostList == null) {
            String webHosts = "https://portal.example:8081";
            String im_host = "msg-a.example:5222,msg-b.example:8560,msg-c.example:5222,msg-d.example:5222";

            String web_login = "https://portal.example";
            String zone_host = "https://area.example:9001";

            String im_web = "https://msg-a.example:5281";
            String im_web_api = "https://lookup.example:15001";

            String file_host = "https://files-one.example//riak/";//旧cdn

            String new_file_host = "https://files-two.example/riak/";//新cdn

            String log_host = "https://reports.example:13001/";
            String check_version_host = "https://reports.example:13001/";
            String report_host = "https://reports.example:13001/";

            String p_download = "https://www.portal.example/#/p_download";
            // This local shadows the field, so the field is set separately below.
            int captchaType = 0;
            hostList = new HostBean();
            hostList.setIm_host(of(im_host));
            hostList.setIm_web_host(of(im_web));
            hostList.setIm_web_api(of(im_web_api));


            List<String> defalutWebAdders = new ArrayList<>();
            defalutWebAdders.add(webHosts);

            hostList.setWeb_host(of(webHosts));
            hostList.setWeb_login_host(of(web_login));
            hostList.setZone_host(of(zone_host));
            hostList.setFile_host(of(file_host));
            hostList.setNew_file_host(of(new_file_host));
            hostList.setCrash_upload_host(of(log_host));
            hostList.setCheck_version_host(of(check_version_host));
            hostList.setBug_report_host(of(report_host));
            hostList.setBugreport_upload_host(of(report_host));
            hostList.setP_download(of(p_download));

            hostList.setCaptcha_type(captchaType);
            this.captchaType = captchaType;
            // Saving the defaults means the next start reads them back through the Hawk branch
            // above.
            Hawk.put("HostList", hostList);
        } else {
            this.captchaType = hostList.getCaptcha_type();
        }

    }

    /**
     * Called for each reconnect: it counts the attempt and moves to the next host cyclically, e.g.
     * with 4 hosts the index goes 3 -> 0. With no list or an empty list it only resets the index
     * and does not count.
     */
    public synchronized void updateRodundIdx() {
        if (hostList == null) {
            imRoundIdx = 0;
            return;
        }
        List<String> im_host = hostList.getIm_host();
        if (im_host == null || im_host.size() == 0) {
            imRoundIdx = 0;
            return;
        }
        recoonectCount++;
        imRoundIdx++;
        imRoundIdx = imRoundIdx % im_host.size();
        android.util.Log.e("prodGoogle", "updateRodundIdx  imRoundIdx:" + imRoundIdx + " recoonectCount:" + recoonectCount);
    }

    /**
     * True once recoonectCount reaches the number of IM hosts, i.e. after every host has been
     * tried once; e.g. 4 hosts need 4 calls to updateRodundIdx(). False when nothing has been
     * counted or the list is missing or empty.
     */
    public boolean isNeedReferesnCDN() {
        if (recoonectCount == 0) {
            return false;
        }
        if (hostList == null) {
            return false;
        }
        List<String> im_host = hostList.getIm_host();
        if (im_host == null || im_host.size() == 0) {
            return false;
        }
        if (recoonectCount >= im_host.size()) {
            return true;
        }
        return false;
    }

    private List<String> of(String hosts) {
        List<String> results = new ArrayList<>();
        String[] strings;
        if (hosts.contains(",")) {
            strings = hosts.split(",");
        } else {
            strings = new String[]{hosts};
        }
        for (String string : strings) {
            StringBuilder stringBuilder = new StringBuilder();
            if (hosts.startsWith(PREFIX)) {
                stringBuilder.append(string);
            } else {
                stringBuilder
                        .append(PREFIX)
                        .append(string);
            }
            if (!hosts.endsWith("/")) {
                stringBuilder.append("/");
            }
            results.add(stringBuilder.toString());
        }
        return results;
    }

    public List<String> getPDownloads() {
        if (hostList != null) {
            List<String> p_downloadList = hostList.getP_download();
            if (p_downloadList == null || p_downloadList.size() <= 0) {
                return Collections.singletonList("https://www.portal.example/#/p_download");
            } else {
                return p_downloadList;
            }
        } else {
            return Collections.singletonList("https://www.portal.example/#/p_download");
        }
    }


    public String getpDownload() {
        if (hostList == null)
            return "https://www.portal.example/#/p_download";
        List<String> p_downloadList = hostList.getP_download();
        if (p_downloadList == null || p_downloadList.size() == 0) {
            return "https://www.portal.example/#/p_download";
        } else {
            return p_downloadList.get(0);
        }
    }

    public List<String> getWebLoginHosts() {
        List<String> results = new ArrayList<>();
        if (hostList != null) {
            List<String> webLogins = hostList.getWeb_login_host();
            if (webLogins == null || webLogins.size() <= 0) {
                results.add("https://portal.example");
            } else {
                results.addAll(webLogins);
            }
        } else {
            results.add("https://portal.example");
        }
        for (int i = 0; i < results.size(); i++) {
            String webLogin = results.get(i);
            if (webLogin.startsWith(PREFIX)) {
                if (!webLogin.endsWith("/")) {
                    results.set(i, webLogin + "/");
                }
            } else {
                if (webLogin.endsWith("/")) {
                    results.set(i, PREFIX + webLogin);
                } else {
                    results.set(i, PREFIX + webLogin + "/");
                }
            }
        }
        return results;
    }

    public String getWebLoginHost() {
        if (hostList == null)
            return "https://portal.example";
        List<String> format = hostList.getWeb_login_host();
        if (format == null || format.size() == 0) {
            return "https://portal.example";
        } else {
            if (format.get(0).startsWith(PREFIX)) {
                return format.get(0).endsWith("/") ? format.get(0) : format.get(0) + "/";
            } else {
                return format.get(0).endsWith("/") ? PREFIX + format.get(0) : PREFIX + format.get(0) + "/";
            }
        }
    }

    /**
     * Reads the built-in IM list at the same imRoundIdx as the stored list and falls back to its
     * first entry when the index is past its end; the port is cut off, e.g. "msg-b.example:8560"
     * gives "msg-b.example".
     */
    private String getDefaultHost() {
        String im_host = "msg-a.example:5222,msg-b.example:8560,msg-c.example:5222,msg-d.example:5222";
        if (TextUtils.isEmpty(im_host)) return "";
        String[] ipList = im_host.split(",");
        String domain = imRoundIdx >= ipList.length ? ipList[0] : ipList[imRoundIdx];
        if (domain.contains(":")) {
            String[] split = domain.split(":");
            if (split != null && split.length >= 2) {
                domain = split[0];
            }
        }
        return domain;
    }

    /**
     * Same selection as getDefaultHost(), but returns the port part, e.g. 8560 for
     * "msg-b.example:8560", and DEFAULT_PORT when there is no colon.
     */
    private int getDefaultPort() {
        String im_host = "msg-a.example:5222,msg-b.example:8560,msg-c.example:5222,msg-d.example:5222";
        if (TextUtils.isEmpty(im_host)) return DEFAULT_PORT;
        String[] ipList = im_host.split(",");
        String domain = imRoundIdx >= ipList.length ? ipList[0] : ipList[imRoundIdx];
        if (domain.contains(":")) {
            String[] split = domain.split(":");
            if (split != null && split.length >= 2) {
                domain = split[1];
                return Integer.parseInt(domain);
            }
        }
        return DEFAULT_PORT;
    }

    /**
     * Splits the selected entry on ':' and returns the first piece as the host name. An entry that
     * starts with a scheme, as those built by of() do, gives "https" as its first piece, so it
     * falls back to getDefaultHost(). The lock keeps imRoundIdx and the list consistent with
     * rotations made on other threads.
     */
    public synchronized String getImHost() {
        if (hostList == null)
            return getDefaultHost();
        List<String> format = hostList.getIm_host();
        if (format == null || format.size() == 0) {
            return getDefaultHost();
        } else {
            String apiUrl = format.get(imRoundIdx);
            String[] split = apiUrl.split(":");
            if (split != null && split.length >= 2) {
                if (split[0] != null) {
                    if (split[0].equals("https") || split[0].equals("http"))
                        return getDefaultHost();

                }
                android.util.Log.e("prodGoogle", "getImHost:" + split[0]);
                return split[0];
            } else {
                return getDefaultHost();
            }
        }
    }

    /**
     * Mirrors getImHost(): the second ':' piece is parsed as the port. An entry with a scheme
     * falls back to getDefaultPort(), and a port that cannot be parsed falls through to
     * DEFAULT_PORT at the end.
     */
    public synchronized int getImPort() {
        if (hostList == null)
            return getDefaultPort();
        List<String> format = hostList.getIm_host();
        if (format == null || format.size() == 0) {
            return getDefaultPort();
        } else {
            String apiUrl = format.get(imRoundIdx);
            String[] split = apiUrl.split(":");
            if (split != null && split.length >= 2) {
                if (split[0] != null) {
                    if (split[0].equals("https") || split[0].equals("http"))
                        return getDefaultPort();

                }
                String value = split[1];
                if (TextUtils.isEmpty(value))
                    return getDefaultPort();

                try {
                    int port = Integer.parseInt(value);
                    android.util.Log.e("prodGoogle", "getImPort:" + port);
                    return port;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                return getDefaultPort();
            }
        }
        return DEFAULT_PORT;
    }

    public String getWebHost() {
        if (hostList == null)
            return "https://portal.example:8081";
        List<String> format = hostList.getWeb_host();
        if (format == null || format.size() == 0) {
            return "https://portal.example:8081";
        } else {
            if (format.get(0).startsWith(PREFIX)) {
                return format.get(0).endsWith("/") ? format.get(0) : format.get(0) + "/";
            } else {
                return format.get(0).endsWith("/") ? PREFIX + format.get(0) : PREFIX + format.get(0) + "/";
            }
        }
    }

    public String getFileHost() {
        if (hostList == null)
            return "https://files-one.example//riak/";
        List<String> format = hostList.getFile_host();
        if (format == null || format.size() == 0) {
            return "https://files-one.example//riak/";
        } else {
            if (format.get(0).startsWith(PREFIX)) {
                return format.get(0).endsWith(CDN_OLD_FILE_PATH) ? format.get(0) : format.get(0) + CDN_OLD_FILE_PATH;
            } else {
                return format.get(0).endsWith(CDN_OLD_FILE_PATH) ? PREFIX + format.get(0) : PREFIX + format.get(0) + CDN_OLD_FILE_PATH;
            }
        }
    }

    public String getNewFileHost() {
        if (hostList == null)
            return "https://files-two.example/riak/";
        List<String> format = hostList.getNew_file_host();
        if (format == null || format.size() == 0) {
            return "https://files-two.example/riak/";
        } else {
            if (format.get(0).startsWith(PREFIX)) {
                return format.get(0).endsWith(CDN_OLD_FILE_PATH) ? format.get(0) : format.get(0) + CDN_OLD_FILE_PATH;
            } else {
                return format.get(0).endsWith(CDN_OLD_FILE_PATH) ? PREFIX + format.get(0) : PREFIX + format.get(0) + CDN_OLD_FILE_PATH;
            }
        }
    }

    public String getCheckVersionHost() {
        if (hostList == null)
            return "https://reports.example:13001/";
        List<String> format = hostList.getCheck_version_host();
        if (format == null || format.size() == 0) {
            return "https://reports.example:13001/";
        } else {
            if (format.get(0).startsWith(PREFIX)) {
                return format.get(0).endsWith("/") ? format.get(0) : format.get(0) + "/";
            } else {
                return format.get(0).endsWith("/") ? PREFIX + format.get(0) : PREFIX + format.get(0) + "/";
            }
        }
    }

    public String getReportHost() {
        if (hostList == null)
            return "https://reports.example:13001/";
        List<String> format = hostList.getBugreport_upload_host();
        if (format == null || format.size() == 0) {
            return "https://reports.example:13001/";
        } else {
            if (format.get(0).startsWith(PREFIX)) {
                return format.get(0).endsWith("/") ? format.get(0) : format.get(0) + "/";
            } else {
                return format.get(0).endsWith("/") ? PREFIX + format.get(0) : PREFIX + format.get(0) + "/";
            }
        }
    }

    /**
     * Returns 0 for a missing or empty list, so callers can bound how many IM web hosts they try.
     */
    public int getImWebHostSize() {
        if (hostList == null) return 0;
        List<String> format = hostList.getIm_web_host();
        if (format == null || format.isEmpty()) {
            return 0;
        } else {
            return format.size();
        }
    }

    public String getImWebHost() {
        if (hostList == null)
            return "https://msg-a.example:5281";
        List<String> format = hostList.getIm_web_host();
        if (format == null || format.size() == 0) {
            return "https://msg-a.example:5281";
        } else {
            if (format.get(0).startsWith(PREFIX)) {
                return format.get(0).endsWith("/") ? format.get(0) : format.get(0) + "/";
            } else {
                String im_web_host = getProcessHttpHost(format.get(0));
                return im_web_host.endsWith("/") ? PREFIX + im_web_host : PREFIX + im_web_host + "/";
            }
        }
    }

    /**
     * Returns the host that follows the first entry containing currWebHost, wrapping around; e.g.
     * with 3 entries and a match at index 2 it returns entry 0. When nothing matches it returns
     * the first entry, and an empty currWebHost delegates to getImWebHost().
     */
    public String getImWebHost(String currWebHost) {
        if (TextUtils.isEmpty(currWebHost)) return getImWebHost();
        List<String> format = hostList.getIm_web_host();
        if (format == null || format.size() == 0) {
            return "https://msg-a.example:5281";
        } else {
            int matchIndex = -1;
            for (int i = 0; i < format.size(); i++) {
                String row = format.get(i);
                if (row.contains(currWebHost)) {
                    matchIndex = i;
                    break;
                }
            }

            if (matchIndex == -1) {
                if (format.get(0).startsWith(PREFIX)) {
                    return format.get(0).endsWith("/") ? format.get(0) : format.get(0) + "/";
                } else {
                    return format.get(0).endsWith("/") ? PREFIX + format.get(0) : PREFIX + format.get(0) + "/";
                }

            } else {
                matchIndex += 1;
                matchIndex = matchIndex % format.size();
                if (format.get(matchIndex).startsWith(PREFIX)) {
                    return format.get(matchIndex).endsWith("/") ? format.get(matchIndex) : format.get(matchIndex) + "/";
                } else {
                    return format.get(matchIndex).endsWith("/") ? PREFIX + format.get(matchIndex) : PREFIX + format.get(matchIndex) + "/";
                }

            }
        }
    }

    public String getImWebApiHost() {
        if (hostList == null)
            return "https://lookup.example:15001";
        List<String> format = hostList.getIm_web_api();
        if (format == null || format.size() == 0) {
            return "https://lookup.example:15001";
        } else {
            if (format.get(0).startsWith(PREFIX)) {
                return format.get(0).endsWith("/") ? format.get(0) : format.get(0) + "/";
            } else {
                return format.get(0).endsWith("/") ? PREFIX + format.get(0) : PREFIX + format.get(0) + "/";
            }
        }
    }

    public String getZoneHost() {
        if (hostList == null)
            return "https://area.example:9001";
        List<String> logList = hostList.getZone_host();
        if (logList == null || logList.size() == 0) {
            return "https://area.example:9001";
        } else {
            if (logList.get(0).startsWith(PREFIX)) {
                return logList.get(0).endsWith("/") ? logList.get(0) : logList.get(0) + "/";
            } else {
                return logList.get(0).endsWith("/") ? PREFIX + logList.get(0) : PREFIX + logList.get(0) + "/";
            }
        }
    }

    public String getLogHost() {
        if (hostList == null)
            return "https://reports.example:13001/";
        List<String> logList = hostList.getCrash_upload_host();
        if (logList == null || logList.size() == 0) {
            return "https://reports.example:13001/";
        } else {
            if (logList.get(0).startsWith(PREFIX)) {
                return logList.get(0).endsWith("/") ? logList.get(0) : logList.get(0) + "/";
            } else {
                return logList.get(0).endsWith("/") ? PREFIX + logList.get(0) : PREFIX + logList.get(0) + "/";
            }
        }
    }


    public int getCaptchaType() {
        return captchaType;
    }

    private HostBean getHostList() {
        return hostList;
    }

    /**
     * Compares with HostBean.equals; when the new bean equals the current one, it takes over the
     * current IM host order, so a reordering saved by updateHost() is kept. It returns true only
     * when the contents differ.
     */
    private boolean handleHostData(HostBean newBean) {
        if (newBean.equals(hostList)) {
            newBean.setIm_host(hostList.getIm_host());
            return false;
        }
        return true;
    }


    /**
     * newBean must not be null, because its captcha type is read first. The bean is stored and
     * saved even when unchanged, but the IM index and reconnect count are cleared only when the
     * contents differ, so an identical refresh does not restart the rotation.
     */
    public synchronized void setHostList(HostBean newBean) {
        captchaType = newBean.getCaptcha_type();
        boolean isNeedRest = this.handleHostData(newBean);
        if (hostList != null) {
            android.util.Log.e("prodGoogle", "old bean:" + JSON.toJSONString(hostList));
        }
        if (newBean != null) {
            android.util.Log.e("prodGoogle", "new bean:" + JSON.toJSONString(newBean));
        }

        this.hostList = newBean;
        Hawk.put("HostList", newBean);
        android.util.Log.e("prodGoogle", "isNeedRest:" + isNeedRest);
        if (isNeedRest) {
            imRoundIdx = 0;
            recoonectCount = 0;
        }

    }

    /**
     * Returns at once when a fetch is already running. The fetch runs on the AsyncTask pool: the
     * response needs a timestamp and Base64 data, and the data is AES-decrypted with the timestamp
     * bytes as the third argument. The JSON is then parsed and accepted only with response code
     * 1000 and a non-null result. Any empty step or exception leaves the current host list
     * unchanged.
     */
    public void refreshHost() {
        android.util.Log.e("prodGoogle", "refreshHost");

        String dnsUrls = "https://lookup.example:7001";
        if (TextUtils.isEmpty(dnsUrls)) return;
        if (mRefreshing) return;
        mRefreshing = true;
        AsyncTask.execute(() -> {
            try {
                HostResponse body = RetrofitConfig.hostService()
                        .fetchHostList()
                        .execute()
                        .body();
                if (body == null) return;
                String timestamp = body.getTimestamp();
                if (TextUtils.isEmpty(timestamp)) return;
                String data = body.getData();
                if (TextUtils.isEmpty(data)) return;
                byte[] ciphertextBytes = Base64.decode(data, Base64.DEFAULT);
                if (ciphertextBytes == null || ciphertextBytes.length == 0) return;
                byte[] key = "REPLACE_ME_KEY16".getBytes();
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
                byte[] decrypted = AesUtils.decryptAES(ciphertextBytes, secretKeySpec, timestamp.getBytes());

                String decryptedStr = new String(decrypted);
                if (TextUtils.isEmpty(decryptedStr))
                    return;
                HostReturn<HostBean> hostReturn = JSON.parseObject(decryptedStr, new TypeReference<HostReturn<HostBean>>() {
                });
                if (hostReturn == null || hostReturn.getResponse_code() != 1000 || hostReturn.getResult() == null) {
                    android.util.Log.e("prodGoogle", "获取dns 失败");
                    return;
                }
                android.util.Log.e("prodGoogle", "获取dns:" + JSON.toJSONString(hostReturn));
                setHostList(hostReturn.getResult());
                // setHostList() clears the count only for changed contents; clearing it here also
                // ends the "all hosts tried" state when the fetched list was identical.
                recoonectCount = 0;

                android.util.Log.e("prodGoogle", "获取dns 成功");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit path, including the early returns, so a failed fetch does not
                // block later refreshes.
                mRefreshing = false;
            }
        });
    }

    /**
     * Moves the host at imRoundIdx to the front while keeping the others in order, e.g. [A,B,C,D]
     * with index 2 becomes [C,A,B,D]. It saves the result and clears both counters, so the next
     * lookup at index 0 finds the same host. Nothing changes when the index is already 0 or out of
     * range.
     */
    public synchronized void updateHost() {
        if (imRoundIdx == 0) return;
        if (hostList == null) return;
        List<String> host = hostList.getIm_host();
        if (host == null || host.size() == 0) return;
        if (imRoundIdx >= host.size()) return;
        List<String> newHost = new ArrayList<>();
        newHost.add(host.get(imRoundIdx));
        for (int i = 0; i < host.size(); i++) {
            if (i == imRoundIdx) continue;
            newHost.add(host.get(i));
        }
        hostList.setIm_host(newHost);
        Hawk.put("HostList", hostList);
        imRoundIdx = 0;
        recoonectCount = 0;
        android.util.Log.e("prodGoogle", "updateHost:" + JSON.toJSONString(hostList));
    }

    /**
     * 获取转换后的有效网络地址
     */
    private String getProcessHttpHost(String rawAddress) {
        // Returns null for an empty address. The cut is made at the first ':' in the whole string,
        // so anything before the scheme is dropped along with it.
        if (TextUtils.isEmpty(rawAddress))
            return null;
        //Strip a "http:" or "https:" found inside an address without a leading scheme
        if (!rawAddress.startsWith("http://") && !rawAddress.startsWith(PREFIX)) {
            if (rawAddress.contains("http:") || rawAddress.contains("https:")) {
                rawAddress = rawAddress.substring(rawAddress.indexOf(":") + 1);
            }
        }
        return rawAddress;
    }
}
