/*
 * Builds the Smack TCP connection configuration. buildConfiguretion first registers IQ and
 * extension providers in Smack's global ProviderManager and sets process-wide roster and
 * reply-timeout defaults. It then fills a builder with the fixed service name and resource, the
 * host and port read from HostManager at call time, a default TLS context and a hostname verifier,
 * and stamps MC_VERSION on the result. Because the registrations are global, they apply to every
 * connection, and each call repeats them. TrustAllManager is a separate X509TrustManager that
 * hands every check to the platform's default trust manager.
 */
package com.valdator.mchatmessenger.xmpp;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.xmpp.provider.BaseExtensionProvider;
import com.valdator.mchatmessenger.xmpp.provider.CollectProvider;
import com.valdator.mchatmessenger.xmpp.provider.EncryptionProvider;
import com.valdator.mchatmessenger.xmpp.provider.EquipmentProvider;
import com.valdator.mchatmessenger.xmpp.provider.ForwardExtensionProvider;
import com.valdator.mchatmessenger.xmpp.provider.FriendManageIQProvider;
import com.valdator.mchatmessenger.xmpp.provider.GroupBurnTimeProvider;
import com.valdator.mchatmessenger.xmpp.provider.GroupProvider;
import com.valdator.mchatmessenger.xmpp.provider.ModifyProvider;
import com.valdator.mchatmessenger.xmpp.provider.OfflineTokenProvider;
import com.valdator.mchatmessenger.xmpp.provider.ResourcesIQProvider;
import com.valdator.mchatmessenger.xmpp.provider.RightsProvider;
import com.valdator.mchatmessenger.xmpp.provider.SessionBurnTimeIQProvider;
import com.valdator.mchatmessenger.xmpp.provider.SmsProvider;
import com.valdator.mchatmessenger.xmpp.provider.TimestampIQProvider;
import com.valdator.mchatmessenger.xmpp.provider.UpLogIQProvider;
import com.valdator.mchatmessenger.xmpp.provider.UpMsgProvider;
import com.valdator.mchatmessenger.xmpp.provider.UpdateCdnProvider;
import com.valdator.mchatmessenger.xmpp.provider.VipInfoProvider;
import com.valdator.mchatmessenger.xmpp.provider.WebLoginProvider;
import com.teltano.bxlib.log.BLog;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jivesoftware.extend.provider.GroupQRTokenProvider;
import org.jivesoftware.smack.ConnectionConfiguration;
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

public class XmppConfigure {
    private static final String TAG = "XmppConfigure";
    private static final boolean IS_DEBUG = false;

    private static final boolean IS_ONLINE = true;   // true  线上
    private static final int PORT = 5222;

    /**
     * Used as the XMPP service (domain) name of the connection, independent of the host it dials.
     */
    public static final String SERVICE_NAME = "mc";

    /**
     * Resource part of the full address, identifying this client among the account's sessions.
     */
    public static final String RESOURCE = "mobile";

    private static final String MC_VERSION = "2";

    /**
     * * 获取Connection配置
     * * Android平台下因为伪造证书而带来的异常，需要特殊处理一下
     */

    public static XMPPTCPConnectionConfiguration buildConfiguretion() {

        // Providers must be registered before any connection parses stanzas, since parsing looks
        // them up in the shared ProviderManager.
        initProvider();
        initExtensionProvider();
        // Manual mode leaves incoming subscription requests for the app to accept or reject
        // instead of answering them automatically.
        Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);

        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
        builder.setServiceName(XmppConfigure.SERVICE_NAME);
        BLog.e(TAG, "HostManager.getInstance().getImHost() = " + HostManager.getInstance().getImHost());
        // Host and port are read from HostManager on every call, so a changed host takes effect in
        // the next configuration built.
        builder.setHost(HostManager.getInstance().getImHost());
        builder.setPort(HostManager.getInstance().getImPort());
        // With ifpossible, TLS is used when the server offers it, and the connection continues
        // unencrypted when it does not.
        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible);
        builder.setDebuggerEnabled(IS_DEBUG);
        // This setting is static and process-wide: every connection waits 15 seconds for IQ
        // replies, not just the one built here.
        SmackConfiguration.setDefaultPacketReplyTimeout(15000);
        builder.setResource(RESOURCE);
        builder.setSendPresence(true);
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults; if either
            // call throws, the trace is printed and null is passed to setCustomSSLContext.
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // Allows 20 seconds for the socket connect, separate from the 15-second reply timeout
        // above.
        builder.setConnectTimeout(20 * 1000);
        builder.setCustomSSLContext(sslContext);

        builder.setHostnameVerifier(new HostnameVerifier() {
            // Fetched once when the verifier is created and reused for every check.
            private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

            @Override
            public boolean verify(String hostname, SSLSession session) {
                // TextUtils.isEmpty covers both null and zero-length names, which are always
                // rejected.
                if (TextUtils.isEmpty(hostname)){
                    return false;
                }

                // Names listed in VERIFY_HOST_NAME_ARRAY are rejected outright; any other name
                // passes only if the platform's default verifier accepts it for this session.
                return !Arrays.asList(Variables.VERIFY_HOST_NAME_ARRAY).contains(hostname)
                        && platformVerifier.verify(hostname, session);
            }
        });

        XMPPTCPConnectionConfiguration xmppTCPConnectionConfiguration = builder.build();

        // setMcVersion is applied to the built configuration, not the builder, so it must follow
        // build().
        xmppTCPConnectionConfiguration.setMcVersion(MC_VERSION);

        return xmppTCPConnectionConfiguration;
    }

    /**
     * Each entry maps a query element and namespace to the parser for IQs carrying them; a later
     * entry for the same pair replaces the earlier one, so order decides which parser is used.
     */
    private static void initProvider() {
        ProviderManager.addIQProvider("query", "bx:group_token", new GroupQRTokenProvider());

        ProviderManager.addIQProvider("query", "bx:group", new GroupProvider());
        ProviderManager.addIQProvider("query", "bx:register", new ModifyProvider());
        ProviderManager.addIQProvider("query", "bx:favorite", new CollectProvider());
        ProviderManager.addIQProvider("query", "bx:device", new EquipmentProvider());
        ProviderManager.addIQProvider("query", "bx:token", new ScanCodeProvider());
        ProviderManager.addIQProvider("query", "bx:history", new UpMsgProvider());
        ProviderManager.addIQProvider("query", "bx:sms", new SmsProvider());
        // These three namespaces share one parser class, each with its own instance.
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

        // bx:session is registered again further down with SessionBurnTimeIQProvider, which
        // replaces this entry.
        ProviderManager.addIQProvider("query", "bx:session", new SyncNewIQProvider());

        ProviderManager.addIQProvider("query", "bx:jwt", new OfflineTokenProvider());

        ProviderManager.addIQProvider("query", "bx:vip:info", new VipInfoProvider());

        // This second registration for bx:device replaces EquipmentProvider above, so device
        // queries are parsed by WebLoginProvider.
        ProviderManager.addIQProvider("query", "bx:device", new WebLoginProvider());

        ProviderManager.addIQProvider("query", "bx:roster", new FriendManageIQProvider());

        ProviderManager.addIQProvider("query", "bx:resource", new ResourcesIQProvider());

        //获取阅后即焚时间
        ProviderManager.addIQProvider("query", "bx:session", new SessionBurnTimeIQProvider());
        //获取时间戳
        ProviderManager.addIQProvider("query", "bx:time", new TimestampIQProvider());

        ProviderManager.addIQProvider("query", "bx:log", new UpLogIQProvider());
    }

    /**
     * Registers one shared BaseExtensionProvider instance for each listed element in the empty
     * namespace, so stanza child elements of these names without a namespace are parsed by it.
     */
    private static void initExtensionProvider() {
        BaseExtensionProvider baseExtensionProvider = new BaseExtensionProvider();
        ProviderManager.addExtensionProvider("at", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("audio", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("data", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("deliver", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("file", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("group_notice", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("location", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("order", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("picture", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("video", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("read", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("revert", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("robot", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("text", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("title", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("sender", "", baseExtensionProvider);
        ProviderManager.addExtensionProvider("group_id", "", baseExtensionProvider);
        // Replaces the BaseExtensionProvider registered for data above, so data elements are
        // parsed by ForwardExtensionProvider.
        ProviderManager.addExtensionProvider("data", "", new ForwardExtensionProvider());
    }

    /**
     * Accepts only what the platform's default X509 trust manager accepts, because every check and
     * the issuer list are delegated to it.
     */
    public static class TrustAllManager implements X509TrustManager {
        /**
         * Loaded when the instance is constructed, so construction throws IllegalStateException if
         * no platform trust manager can be obtained.
         */
        private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

        private static X509TrustManager loadPlatformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                factory.init((KeyStore) null);
                // Takes the first X509TrustManager the factory returns; reaching the end without
                // one leads to the throw below.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // Throws CertificateException whenever the platform manager rejects the server chain,
            // which fails the handshake.
            platformTrustManager.checkServerTrusted(chain, authType);
        }
    }
}
