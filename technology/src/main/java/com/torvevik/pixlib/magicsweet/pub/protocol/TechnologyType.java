/*
 * Lists the kinds a registered technology can be; announce packets send them by constant name.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol;

@SuppressWarnings("unused")
public enum TechnologyType {
	PACKET,
	VALUE
}
