/* Stand-in for the licence-check library. */
package com.a.a.a.a;

import android.content.Context;

/** Policy: keeps its context and obfuscator. */
public class t {
    final Context context;
    final a_2 obfuscator;

    public t(Context context, a_2 obfuscator) {
        this.context = context;
        this.obfuscator = obfuscator;
    }
}
