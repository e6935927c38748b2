/*
 * Assembles the Smack TCP connection configuration for the chat server. buildConfiguretion first
 * registers the IQ and packet-extension parsers in Smack's process-wide ProviderManager, sets the
 * default roster subscription mode and the global packet reply timeout, then fills a builder with
 * the service name, the IM host from HostManager, the port, the resource and the TLS settings. The
 * TLS context checks server chains through TrustAllManager, which hands each check to the
 * platform's default X509 trust manager. The hostname verifier defers to the HttpsURLConnection
 * default. Because the providers and the timeout are static state, each build call registers them
 * again for every connection in the process.
 */
package com.galvatra.mliao.xmpp;

import android.text.TextUtils;

import com.galvatra.mliao.global.HostManager;

import com.galvatra.mliao.xmpp.provider.BaseExtensionProvider;
import com.galvatra.mliao.xmpp.provider.CollectProvider;
import com.galvatra.mliao.xmpp.provider.EncryptionProvider;
import com.galvatra.mliao.xmpp.provider.EquipmentProvider;
import com.galvatra.mliao.xmpp.provider.ForwardExtensionProvider;
import com.galvatra.mliao.xmpp.provider.GroupBurnTimeProvider;
import com.galvatra.mliao.xmpp.provider.GroupProvider;
import com.galvatra.mliao.xmpp.provider.ModifyProvider;
import com.galvatra.mliao.xmpp.provider.RightsProvider;
import com.galvatra.mliao.xmpp.provider.SmsProvider;
import com.galvatra.mliao.xmpp.provider.UpMsgProvider;
import com.galvatra.mliao.xmpp.provider.UpdateCdnProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jivesoftware.extend.provider.GroupQRTokenProvider;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.provider.AgoraGroupIQProvider;
import org.jivesoftware.smack.provider.AgoraIQProvider;
import org.jivesoftware.smack.provider.BindCRMAccountResultProvider;
import org.jivesoftware.smack.provider.BlockIQProvider;
import org.jivesoftware.smack.provider.OfficialAccountTokenProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.provider.ReserveQProvider;
import org.jivesoftware.smack.provider.ScanCodeProvider;
import org.jivesoftware.smack.provider.SyncNewIQProvider;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * this is a building class of xmpp server,you can custom you associate setting
 */

public class XmppConfigure {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = XmppConfigure.class.getSimpleName();
    private static final boolean IS_DEBUG = false;
    private static final boolean IS_ONLINE = true;
    private static final int PORT = 5222;
    /**
     * MC interface version
     */
    private static final String MC_VERSION = "2";
    /**
     * 代表客户端
     */
    public static final String RESOURCE = "mobile";//移动客户端与PC客户端区分
    /**
     * XMPP service name
     */
    public static final String SERVICE_NAME = "mc";

    public static XMPPTCPConnectionConfiguration buildConfiguretion() {

        // When a Robust patch claims this call, the patch supplies the whole configuration, and
        // none of the provider or timeout setup below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 8832, new Class[]{}, XMPPTCPConnectionConfiguration.class);
        if (result.isSupported) {
            return (XMPPTCPConnectionConfiguration) result.result;
        }
        XMPPTCPConnectionConfiguration config = null;
        // Providers are registered before the builder exists. Because ProviderManager is
        // process-wide, these parsers apply to every connection, not only the one built here.
        initProvider();
        initExtensionProvider();
        // In manual mode Smack does not answer incoming subscription requests on its own; the
        // application has to accept or deny them.
        Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);//estalish the subscribe mode,if your need alter,please change it manual

        XMPPTCPConnectionConfiguration.Builder cb = XMPPTCPConnectionConfiguration.builder();
        cb.setServiceName(SERVICE_NAME);//setting server name
        // The host is read from HostManager at build time, so a changed host only takes effect in
        // the next configuration built.
        cb.setHost(HostManager.getInstance().getImHost());

        cb.setPort(PORT);//setting server port

        cb.setDebuggerEnabled(IS_DEBUG);//open debug service

        // Sets Smack's global default reply timeout of 15000 ms (15 seconds), not a value scoped
        // to this configuration.
        SmackConfiguration.setDefaultPacketReplyTimeout(15000);//包回复超时时间
        cb.setResource(RESOURCE);//默认代表客户端
        // Has Smack send an available presence right after login.
        cb.setSendPresence(true);
        SSLContext sslContext = null;
        try {
            sslContext =SSLContext.getInstance("TLS");


            // Only trust managers are supplied, so server certificate chains are judged by
            // TrustAllManager, and a fresh SecureRandom seeds the context.
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        cb.setCustomSSLContext(sslContext);
        cb.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Inside this anonymous verifier, this refers to the verifier instance, and
                // changeQuickRedirect resolves to XmppConfigure's static field.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{hostname, session}, this, changeQuickRedirect, false, 8835, new Class[]{String.class, SSLSession.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Rejects null or empty hostnames first, then accepts only what the platform's
                // default HTTPS hostname verifier accepts for this session.
                if (!TextUtils.isEmpty(hostname) && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                    return true;
                } else{
                    return false;
                }
            }
        });
        config = cb.build();//build user's configuration
        // The MC version is set on the built configuration object, after build(), rather than on
        // the builder.
        config.setMcVersion(MC_VERSION);
        return config;
    }

    /**
     * register IQProvider
     */
    private static void initProvider() {
        // The whole registration is skipped when a Robust patch claims the call.
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 8833, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each call maps a child element named query in the given namespace to the parser used for
        // matching IQ stanzas. Three namespaces, bx:crm:order, bx:crm:mm and bx:subscribe, share
        // BindCRMAccountResultProvider.
        ProviderManager.addIQProvider("query", "bx:group_token", new GroupQRTokenProvider());
        ProviderManager.addIQProvider("query", "bx:group", new GroupProvider());
        ProviderManager.addIQProvider("query", "bx:register", new ModifyProvider());
        ProviderManager.addIQProvider("query", "bx:favorite", new CollectProvider());
        ProviderManager.addIQProvider("query", "bx:device", new EquipmentProvider());
        ProviderManager.addIQProvider("query", "bx:token", new ScanCodeProvider());
        ProviderManager.addIQProvider("query", "bx:history", new UpMsgProvider());
        ProviderManager.addIQProvider("query", "bx:sms", new SmsProvider());
        ProviderManager.addIQProvider("query", "bx:crm:order", new BindCRMAccountResultProvider());
        ProviderManager.addIQProvider("query", "bx:crm:mm", new BindCRMAccountResultProvider());
        ProviderManager.addIQProvider("query", "bx:subscribe", new BindCRMAccountResultProvider());
        ProviderManager.addIQProvider("query", "bx:publish", new OfficialAccountTokenProvider());
        ProviderManager.addIQProvider("query", "bx:ecdh_encryption", new EncryptionProvider());
        ProviderManager.addIQProvider("query", "bx:privacy", new BlockIQProvider());
        ProviderManager.addIQProvider("query", "bx:agora", new AgoraIQProvider());
        ProviderManager.addIQProvider("query", "bx:group:call", new AgoraGroupIQProvider());
        ProviderManager.addIQProvider("query", "bx:user:rights", new RightsProvider());
        ProviderManager.addIQProvider("query", "bx:group:burn_time", new GroupBurnTimeProvider());
        ProviderManager.addIQProvider("query", "bx:urgent:message", new ReserveQProvider());
        ProviderManager.addIQProvider("query", "bx:domain", new UpdateCdnProvider());
        ProviderManager.addIQProvider("query", "bx:session", new SyncNewIQProvider());
    }


    /**
     * register extensionProvider for packet
     */
    private static void initExtensionProvider() {
        // The whole registration is skipped when a Robust patch claims the call.
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 8834, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A single BaseExtensionProvider instance serves all of these element names. Each one is
        // registered with an empty namespace, so it matches only elements that carry no namespace.
        BaseExtensionProvider baseExtensionProvider = new BaseExtensionProvider();
        ProviderManager.addExtensionProvider("at", "", baseExtensionProvider);//服务器转发过来的@信息
        ProviderManager.addExtensionProvider("audio", "", baseExtensionProvider);//音频信息
        ProviderManager.addExtensionProvider("data", "", baseExtensionProvider);//名片信息
        ProviderManager.addExtensionProvider("deliver", "", baseExtensionProvider);//收到离线消息到达信息
        ProviderManager.addExtensionProvider("file", "", baseExtensionProvider);//文件信息
        ProviderManager.addExtensionProvider("group_notice", "", baseExtensionProvider);//群通知
        ProviderManager.addExtensionProvider("location", "", baseExtensionProvider);//地理位置信息
        ProviderManager.addExtensionProvider("order", "", baseExtensionProvider);//订单信息
        ProviderManager.addExtensionProvider("picture", "", baseExtensionProvider);//图片信息
        ProviderManager.addExtensionProvider("video", "", baseExtensionProvider);//视频信息
        ProviderManager.addExtensionProvider("read", "", baseExtensionProvider);//消息状态信息
        ProviderManager.addExtensionProvider("revert", "", baseExtensionProvider);//撤销如信息
        ProviderManager.addExtensionProvider("robot", "", baseExtensionProvider);//机器人问答信息
        ProviderManager.addExtensionProvider("text", "", baseExtensionProvider);//文本信息.
        ProviderManager.addExtensionProvider("title", "", baseExtensionProvider);//标题信息
        ProviderManager.addExtensionProvider("sender", "", baseExtensionProvider);//发送者信息
        ProviderManager.addExtensionProvider("group_id", "", baseExtensionProvider);//群ID信息


        // This is registered after the base provider under the same data element and empty
        // namespace, so it replaces that entry, and data extensions are parsed by
        // ForwardExtensionProvider. Moving these lines above the base registrations would reverse
        // that outcome.
        ForwardExtensionProvider forwardExtensionProvider = new ForwardExtensionProvider();
        ProviderManager.addExtensionProvider("data", "", forwardExtensionProvider);//对象类型结合,涉及到消息转发
    }

    /**
     * Despite the name, each method forwards to the platform's default X509 trust manager, so
     * server chains are validated against the system trust store.
     */
    public static class TrustAllManager implements X509TrustManager {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Resolved once when each instance is constructed. If no default manager can be found, the
         * constructor throws IllegalStateException.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        /**
         * Initialising the factory with a null KeyStore makes it use the default system trust
         * store. The first X509TrustManager it yields is returned, and a lookup error or a result
         * with no X509 manager becomes an IllegalStateException.
         */
        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            } catch (KeyStoreException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Throws CertificateException when the default manager rejects the chain, which makes
            // the TLS handshake fail.
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // The accepted issuers are exactly those of the default trust store.
            return delegate.getAcceptedIssuers();
        }
    }

}
