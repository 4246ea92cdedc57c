package app.core;

/**
 * The CDN a config's address belongs to; CdnType is this type. The discovery code switches on the
 * ordinal: 0 Cloudflare, 1 CloudFront, 2 none to discover.
 */
public enum CdnProvider {
    CLOUDFLARE,
    CLOUDFRONT,
    UNKNOWN
}
