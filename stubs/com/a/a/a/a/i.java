/* Stand-in for the licence-check library. */
package com.a.a.a.a;

import android.content.Context;

/**
 * Licence checker. Its licence server is a stand-in that always refuses: every check answers
 * not licensed (561).
 */
public class i {
    private static final int NOT_LICENSED = 561;
    private Context context;
    private final t policy;
    private final String publicKey;

    public i(Context context, t policy, String publicKey) {
        this.context = context;
        this.policy = policy;
        this.publicKey = publicKey;
    }

    /** Asks the licence server. */
    public void a(m callback) {
        // Answers at once and ignores the policy, which the library's checker consults first.
        callback.a(NOT_LICENSED);
    }

    /** Releases the checker. */
    public void a() {
        context = null;
    }
}
