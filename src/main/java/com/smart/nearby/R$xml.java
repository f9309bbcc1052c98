/*
 * Four XML resource IDs; Resources.getXml returns an XmlResourceParser positioned before the first
 * element.
 */
package com.smart.nearby;

public final class R$xml {

    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148225;

    public static final int network_security_config = 2132148226;

    public static final int provider_paths = 2132148227;
}
