package com.common.pay;

/**
 * Integer ID of an XML resource. It is a constant, so it is inlined into callers.
 */
public final class R$xml {
    public static final int network_security_config = 2132148227;
}
