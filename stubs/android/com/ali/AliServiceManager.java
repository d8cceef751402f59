/*
 * Stand-in for the security SDK's AliServiceManager (not available outside the maker's build):
 * encrypt encodes the payload as MIME Base64 (lines of 76 characters ended by "\n", as Android's
 * Base64 writes them, which callers strip), and
 * getNoInfo gives a fresh random nonce.
 */
package android.com.ali;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class AliServiceManager {
    private static final AliServiceManager instance = new AliServiceManager();

    public static AliServiceManager getInstance() {
        return instance;
    }

    public String encrypt(String data) {
        return data == null ? null : Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(data.getBytes(StandardCharsets.UTF_8));
    }

    public String getNoInfo() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
