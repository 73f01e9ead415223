/* Stand-in for the licence-check library. */
package com.a.a.a.a;

/** Obfuscator: keeps its salt, package name and device id. */
public class a_2 {
    final byte[] salt;
    final String packageName;
    final String deviceId;

    public a_2(byte[] salt, String packageName, String deviceId) {
        this.salt = salt;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }
}
