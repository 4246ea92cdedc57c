package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The profile kinds the add-config drawer offers (ComposeLambdaHost kind 5), the two primary ones
 * first; a divider follows them. These are the kinds the app has editors or links for.
 */
public final class LayoutTypes {
    public static final List<ConfigType> primaryTypes = Arrays.asList(ConfigType.VLESS, ConfigType.VMESS);
    public static final ArrayList<ConfigType> allTypes = new ArrayList<>(Arrays.asList(ConfigType.VLESS, ConfigType.VMESS,
            ConfigType.SHADOWSOCKS, ConfigType.TROJAN, ConfigType.SOCKS, ConfigType.HTTP, ConfigType.WIREGUARD, ConfigType.HYSTERIA2));

    private LayoutTypes() {
    }
}
