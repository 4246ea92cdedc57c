package com.belvetec.ang.service;

/**
 * The core service for root mode: the core runs while root rules send traffic to it. It starts and
 * stops the core as the proxy-only service does.
 */
public class CoreRootService extends CoreProxyOnlyService {
}
