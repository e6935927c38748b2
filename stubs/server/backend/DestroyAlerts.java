// Stand-in for the CRM alert service (POST /v2/iapi/destroy_data/alert): the program uploads an
// alert when its destroy password wipes the account's data, signed with a key of the server's
// key list ("version.base64(nonce|AES-GCM of the SHA-256 hex of the body)", see the program's
// CustomTokenUtils). The alert is kept when the token opens with the key of its version and its
// digest matches the body; a token that does not is refused with type 401.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class DestroyAlerts {

    private DestroyAlerts() {
    }

    static Map<String, Object> alert(Store store, String authorization, String body) {
        if (authorization == null || !authorization.contains(".") || !signed(store, authorization, body)) {
            return Json.map("type", "401");
        }
        synchronized (store) {
            store.destroyAlerts.add(Json.object(body));
        }
        Backend.log("crm: destroy alert " + body);
        return Json.map("type", "200");
    }

    private static boolean signed(Store store, String token, String body) {
        String version = token.substring(0, token.indexOf('.'));
        for (Map<String, Object> key : store.signingKeys) {
            if (!version.equals(String.valueOf(key.get("version")))) {
                continue;
            }
            try {
                byte[] sealed = Base64.getDecoder().decode(token.substring(token.indexOf('.') + 1));
                byte[] seed = String.valueOf(key.get("key")).getBytes(StandardCharsets.UTF_8);
                byte[] aes = seed.length == 16 || seed.length == 24 || seed.length == 32 ? seed
                        : MessageDigest.getInstance("SHA-256").digest(seed);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aes, "AES"),
                        new GCMParameterSpec(128, Arrays.copyOf(sealed, 12)));
                String digest = new String(cipher.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
                // the program signs its own JSON text of the request (keys in name order) and
                // sends another writer's text of it: either text's digest is accepted
                return digest.equals(sha256Hex(body)) || digest.equals(sha256Hex(Json.write(sorted(Json.parse(body)))));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Object sorted(Object value) {
        if (value instanceof Map) {
            Map<String, Object> sorted = new TreeMap<>();
            ((Map<String, Object>) value).forEach((name, inner) -> sorted.put(name, sorted(inner)));
            return sorted;
        }
        return value;
    }

    private static String sha256Hex(String text) throws GeneralSecurityException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
