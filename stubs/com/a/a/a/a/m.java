/* Stand-in for the licence-check library. */
package com.a.a.a.a;

/** Licence check callback. */
public interface m {
    /** Allowed. */
    void a();

    /** Not allowed, with the reason. */
    void a(int reason);

    /** The check failed with an error. */
    void b(int errorCode);
}
