/*
 * Imports a block of share links of many kinds, then checks that each valid link gives one stored
 * profile with its parsed fields. Each stored profile is then turned back into a share link and a
 * QR code, and the code is read with ZXing. The scanned link is imported into its own subscription
 * and compared with the original profile, after the subscription id and added time are copied
 * over.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Share links through ConfigUtils.importConfigs into the store, and back out through FileUtil.getShareUrl. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkImportTest {
    /**
     * LINKS holds eight server links, a subscription URL and a line that is no link; the server
     * links cover bracketed IPv6, a leading-space line, a double-encoded query value and base64
     * user info. ALL adds a ninth server.
     */
    static final String LINKS = String.join("\n",
            "vless://0b5c6f0e-2d44-4a39-9a4b-0c7d1e2f3a4b@v.example.org:443?encryption=none&type=ws&path=%2Fws&security=tls&sni=v.example.org#VLESS%20one",
            "trojan://secret@[2001:db8::7]:8443#trojan",
            "  wireguard://cHJpdmF0ZQ@w.example.org:51820?publickey=cHVibGlj&presharedkey=a%252Bb&mtu=1280#wg",
            "hysteria2://auth@h.example.org:4433?sni=h.example.org&insecure=1#hy",
            "socks://dXNlcjpwYXNz@s.example.org:1080#socks",
            "vmess://" + base64("{\"v\":\"2\",\"ps\":\"vm\",\"add\":\"m.example.org\",\"port\":\"10086\",\"id\":\"b831381d-6324-4d53-ad4f-8cda48b30811\","
                    + "\"aid\":\"0\",\"scy\":\"auto\",\"net\":\"ws\",\"type\":\"none\",\"host\":\"m.example.org\",\"path\":\"/vm\",\"tls\":\"tls\","
                    + "\"sni\":\"m.example.org\",\"alpn\":\"\",\"fp\":\"\",\"insecure\":\"0\",\"cs\":\"\",\"vcn\":\"\",\"pcs\":\"\"}"),
            "ss://" + base64("aes-256-gcm:pw") + "@ss.example.org:8388#ss",
            "ss://" + base64("AES-128-GCM:p@ss@[2001:db8::8]:8389") + "#legacy",
            "https://sub.example.org/list",
            "not a link");
    /** The v2rayN form: a vmess server as base64 share JSON. Shared back it is a vmess:// link. */
    public static final String ALL = LINKS + "\nv2rayn://" + base64("{\"ps\":\"n\",\"add\":\"n.example.org\",\"port\":\"443\",\"id\":\"uuid\",\"net\":\"tcp\"}");

    static String base64(String text) {
        // URL-safe alphabet without padding, so the imports also cover unpadded URL-safe base64.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static List<ProfileItem> stored() {
        return MmkvManager.getAllProfiles();
    }

    @Test
    public void importsOneProfilePerLinkPlainOrBase64() {
        Pair<Integer, Integer> counts = ConfigUtils.importConfigs(ALL, "", false);
        // Nine profiles come from ALL: the eight server lines of LINKS and the v2rayn line. The
        // https line and the line that is no link add no profile.
        assertEquals(9, (int) counts.getFirst());
        assertEquals(1, (int) counts.getSecond());
        List<String> seen = new ArrayList<>();
        for (ProfileItem p : stored()) {
            seen.add(p.getConfigType() + " " + p.getServer() + " " + p.getServerPort());
        }
        assertEquals(List.of("VLESS v.example.org 443", "TROJAN 2001:db8::7 8443", "WIREGUARD w.example.org 51820",
                "HYSTERIA2 h.example.org 4433", "SOCKS s.example.org 1080", "VMESS m.example.org 10086",
                "SHADOWSOCKS ss.example.org 8388", "SHADOWSOCKS 2001:db8::8 8389", "VMESS n.example.org 443"), seen);
        ProfileItem wg = stored().get(2);
        // The link carries a%252Bb: one decoding gives a%2Bb and a second gives a+b, so the stored
        // key shows the value is decoded twice.
        assertEquals("a+b", wg.getPreSharedKey());
        assertEquals("pass", stored().get(4).getPassword());
        assertEquals("/vm", stored().get(5).getPath());
        assertEquals("pw", stored().get(6).getPassword());
        // In the legacy line, the method comes back lowercased and the password keeps its '@',
        // while the bracketed address after the final '@' became the server.
        assertEquals("aes-128-gcm p@ss", stored().get(7).getMethod() + " " + stored().get(7).getPassword());

        // Base64-wrapped into a subscription; without append a second import replaces the first.
        String wrapped = Base64.getEncoder().encodeToString(ALL.getBytes(StandardCharsets.UTF_8));
        assertEquals(9, (int) ConfigUtils.importConfigs(wrapped, "sub", false).getFirst());
        // Without append, the second import into 'sub' replaces the first import's nine profiles
        // instead of adding to them.
        assertEquals(9, (int) ConfigUtils.importConfigs(wrapped, "sub", false).getFirst());
        // The nine profiles from the first test step plus the nine under 'sub' make 18.
        assertEquals(18, stored().size());
    }

    @Test
    public void sharedLinkAndQrCodeImportBackToEqualProfile() throws Exception {
        ConfigUtils.importConfigs(LINKS, "", false);
        List<ProfileItem> originals = stored();
        for (int i = 0; i < originals.size(); i++) {
            // The loop relies on getAllGuids and getAllProfiles listing profiles in the same
            // order, so index i pairs a profile with its own guid.
            String link = FileUtil.getShareUrl(MmkvManager.getAllGuids().get(i));
            Bitmap qr = QrCodeHelper.createQRCode(link);
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            // HybridBinarizer turns the ARGB pixels into black and white for QRCodeReader;
            // equality with the link shows the code carries it whole.
            String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
            assertEquals(link, scanned);
            // Append is true and the subscription id is new each round, so each scanned link adds
            // exactly one profile that can be found through that id.
            assertEquals(1, (int) ConfigUtils.importConfigs(scanned, "back" + i, true).getFirst());
            ProfileItem back = MmkvManager.getProfile(MmkvManager.getServerIdsBySubscription("back" + i).get(0));
            // These two fields come from the import rather than the link, so they are copied
            // before the equality check compares every other field.
            back.setSubscriptionId(originals.get(i).getSubscriptionId());
            back.setAddedTime(originals.get(i).getAddedTime());
            assertEquals(link, originals.get(i), back);
        }
    }
}
