/*
 * Works out a sender ID from the Firebase app's options when constructed, and on request derives a
 * short ID from an RSA public key kept in the app's shared preferences. The constructor opens the
 * preferences file and resolves the sender ID once. getKeyDerivedId later reads the key entry
 * while holding a lock on that same preferences object, decodes the key, hashes it with SHA-1 and
 * Base64-encodes the first eight digest bytes.
 */
package app.identity;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import com.google.firebase.FirebaseApp;

public class InstanceIdStore {
    public static final String[] SCOPES = new String[]{"*", "FCM", "GCM", ""};

    /**
     * Also serves as the lock in getKeyDerivedId, so reads of the key entry are serialised per
     * store.
     */
    public final SharedPreferences prefs;
    public final String senderId;

    public InstanceIdStore(FirebaseApp firebaseApp) {
        firebaseApp.getOptions();
        prefs = firebaseApp.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseApp.getOptions();
        String senderId = firebaseApp.getOptions().getGcmSenderId();
        // The configured sender ID wins; the application ID is parsed only when none is set.
        if (senderId == null) {
            firebaseApp.getOptions();
            String applicationId = firebaseApp.getOptions().getApplicationId();
            // A four-part application ID starting with "1:" or "2:" holds the sender ID in its second part
            if (applicationId.startsWith("1:") || applicationId.startsWith("2:")) {
                String[] parts = applicationId.split(":");
                // For example "1:123:android:abc" splits into four parts and yields "123"; any
                // other part count, or an empty second part, leaves the sender ID null.
                if (parts.length != 4) {
                    senderId = null;
                } else {
                    String sid = parts[1];
                    senderId = sid.isEmpty() ? null : sid;
                }
            } else {
                // An application ID without either prefix is used whole.
                senderId = applicationId;
            }
        }
        this.senderId = senderId;
    }

    /**
     * Derives an ID from the SHA-1 digest of the stored public key.
     *
     * @return the derived ID, or null if no valid key is stored.
     */
    public final String getKeyDerivedId() {
        synchronized (this.prefs) {
            String publicKeyDigest = null;
            String pubKey = this.prefs.getString("|S||P|", null);
            if (pubKey == null) {
                return null;
            }

            PublicKey publicKey = null;
            try {
                // Malformed Base64, an invalid key spec or a missing RSA provider leaves publicKey
                // null, so the method then returns null.
                byte[] publicKeyBytes = Base64.decode(pubKey, Base64.URL_SAFE);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
                publicKey = keyFactory.generatePublic(keySpec);
            } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
                e.toString();
            }

            if (publicKey == null) {
                return null;
            }
            byte[] publicKeyBytes = publicKey.getEncoded();
            try {
                MessageDigest msgDigest = MessageDigest.getInstance("SHA1");
                byte[] publicKeyDig = msgDigest.digest(publicKeyBytes);
                // Set the high nibble of the first byte to 0x7
                publicKeyDig[0] = (byte) ((112 + (15 & publicKeyDig[0])) & 255);
                // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so eight bytes (64 bits)
                // become exactly 11 characters; a first digest byte of 0xA3, for instance, becomes
                // 0x73.
                publicKeyDigest = Base64.encodeToString(publicKeyDig, 0, 8, 11);
            } catch (NoSuchAlgorithmException ignored) {
            }
            return publicKeyDigest;
        }
    }
}
