/*
 * Reads one field of a ProfileItem, chosen by switchingField, and returns it through
 * ValueWrapper.wrap, so one supplier class can serve many profile fields. Each index maps to
 * exactly one getter. Every case except 0 replaces a missing value with a default: usually an
 * empty string, but "tcp" for network, "none" for header type, "443" for port and "0,0,0" for
 * reserved. Indices outside 0 to 28 fall through to the short id.
 */
package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

public final class ProfileFieldSupplier implements ValueSupplier {
	public final int switchingField;
	public final ProfileItem profile;

	/**
	 * Both fields are final, so an instance always reads the same field of the same profile
	 * object.
	 */
	public ProfileFieldSupplier(ProfileItem profile, int switchingField) {
		this.switchingField = switchingField;
		this.profile = profile;
	}

	@Override
	public Object invoke() {
		switch (switchingField) {
			case 0: {
				// Remarks are passed on unchanged, so this is the only string case where null can
				// reach ValueWrapper.wrap.
				String remarks = profile.getRemarks();
				return ValueWrapper.wrap(remarks);
			}
			case 1: {
				String network = profile.getNetwork();
				// A missing network defaults to "tcp", not to an empty string.
				if (network == null) network = "tcp";
				return ValueWrapper.wrap(network);
			}
			case 2: {
				String server = profile.getServer();
				if (server == null) server = "";
				return ValueWrapper.wrap(server);
			}
			case 3: {
				String headerType = profile.getHeaderType();
				if (headerType == null) headerType = "none";
				return ValueWrapper.wrap(headerType);
			}
			case 4: {
				String host = profile.getHost();
				if (host == null) host = "";
				return ValueWrapper.wrap(host);
			}
			case 5: {
				String path = profile.getPath();
				if (path == null) path = "";
				return ValueWrapper.wrap(path);
			}
			case 6: {
				String seed = profile.getSeed();
				if (seed == null) seed = "";
				return ValueWrapper.wrap(seed);
			}
			case 7: {
				String quic = profile.getQuicSecurity();
				if (quic == null) quic = "";
				return ValueWrapper.wrap(quic);
			}
			case 8: {
				String quic = profile.getQuicKey();
				if (quic == null) quic = "";
				return ValueWrapper.wrap(quic);
			}
			case 9: {
				String mode = profile.getMode();
				if (mode == null) mode = "";
				return ValueWrapper.wrap(mode);
			}
			case 10: {
				String name = profile.getServiceName();
				if (name == null) name = "";
				return ValueWrapper.wrap(name);
			}
			case 11: {
				String key = profile.getPreSharedKey();
				if (key == null) key = "";
				return ValueWrapper.wrap(key);
			}
			case 12: {
				String auth = profile.getAuthority();
				if (auth == null) auth = "";
				return ValueWrapper.wrap(auth);
			}
			case 13: {
				String xhttpMode = profile.getXhttpMode();
				if (xhttpMode == null) xhttpMode = "";
				return ValueWrapper.wrap(xhttpMode);
			}
			case 14: {
				// The port is read as a string and defaults to "443" when it is missing.
				String port = profile.getServerPort();
				if (port == null) port = "443";
				return ValueWrapper.wrap(port);
			}
			case 15: {
				String extra = profile.getXhttpExtra();
				if (extra == null) extra = "";
				return ValueWrapper.wrap(extra);
			}
			case 16: {
				String mask = profile.getFinalMask();
				String def = "{\"tcp\":[{\"type\":\"fragment\",\"settings\":{\"packets\":\"tlshello\",\"lengths\":[\"5\",\"94\",\"1\"],\"delays\":[\"0\"],\"maxSplit\":\"0\"}},{\"type\":\"fragment\",\"settings\":{\"packets\":\"1-1\",\"lengths\":[\"109\",\"1\"],\"delays\":[\"1\"],\"maxSplit\":\"355\"}}]}";
				// Values that StringChecks.isBlank accepts are treated like null, so both a null
				// mask and a blank mask end up as the built-in JSON default. A mask with content
				// is returned as it is.
				if (mask != null) {
					if (StringChecks.isBlank(mask)) mask = null;
				}
				if (mask == null) mask = def;
				return ValueWrapper.wrap(mask);
			}
			case 17: {
				Integer mtu = profile.getKcpMtu();
				// The Integer becomes a decimal string, so 1350 becomes "1350", and a null value
				// becomes "".
				String result = mtu != null ? String.valueOf(mtu) : null;
				if (result == null) result = "";
				return ValueWrapper.wrap(result);
			}
			case 18: {
				Integer tti = profile.getKcpTti();
				String result = tti != null ? String.valueOf(tti) : null;
				if (result == null) result = "";
				return ValueWrapper.wrap(result);
			}
			case 19: {
				String dialer = profile.getBrowserDialerMode();
				if (dialer == null) dialer = "";
				return ValueWrapper.wrap(dialer);
			}
			case 20: {
				String security = profile.getSecurity();
				if (security == null) security = "";
				return ValueWrapper.wrap(security);
			}
			case 21: {
				String sni = profile.getSni();
				if (sni == null) sni = "";
				return ValueWrapper.wrap(sni);
			}
			case 22: {
				String reserved = profile.getReserved();
				// A missing reserved value defaults to the string "0,0,0".
				if (reserved == null) reserved = "0,0,0";
				return ValueWrapper.wrap(reserved);
			}
			case 23: {
				Boolean insecure = profile.getInsecure();
				// The value is reduced to a primitive boolean by comparing it with Boolean.TRUE,
				// so a null setting never comes back as null.
				boolean result = AppUtils.objectsEqual(insecure, Boolean.TRUE);
				return ValueWrapper.wrap(result);
			}
			case 24: {
				String fp = profile.getFingerPrint();
				// As with the final mask, a missing or blank fingerprint falls back to the fixed
				// default string.
				String def = "unsafe";
				if (fp != null) {
					if (StringChecks.isBlank(fp)) fp = null;
				}
				if (fp == null) fp = def;
				return ValueWrapper.wrap(fp);
			}
			case 25: {
				String alpn = profile.getAlpn();
				if (alpn == null) alpn = "";
				return ValueWrapper.wrap(alpn);
			}
			case 26: {
				String password = profile.getPassword();
				if (password == null) password = "";
				return ValueWrapper.wrap(password);
			}
			case 27: {
				String ciphers = profile.getCipherSuites();
				// A missing or blank cipher list falls back to the fixed colon-separated list of
				// suite names.
				String def = "TLS_AES_256_GCM_SHA384:TLS_CHACHA20_POLY1305_SHA256:TLS_AES_128_GCM_SHA256:TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384:TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384:TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256:TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256:TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256:TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256:TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA:TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA:TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256:TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256";
				if (ciphers != null) {
					if (StringChecks.isBlank(ciphers)) ciphers = null;
				}
				if (ciphers == null) ciphers = def;
				return ValueWrapper.wrap(ciphers);
			}
			case 28: {
				String key = profile.getPublicKey();
				if (key == null) key = "";
				return ValueWrapper.wrap(key);
			}
			// Any index other than 0 to 28, including a negative one, lands here and returns the
			// short id.
			default: {
				String shortId = profile.getShortId();
				if (shortId == null) shortId = "";
				return ValueWrapper.wrap(shortId);
			}
		}
	}
}
