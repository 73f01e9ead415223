/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

/** Makes texture regions from drawables. */
public class b {
    /** A region of the atlas at x, y, sized by the drawable's bitmap bounds, decoded unscaled. */
    public static org.anddev.andengine.opengl.c.d.b a(a_2 atlas, Context context, int drawableId, int x, int y) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        bounds.inScaled = false;
        BitmapFactory.decodeResource(context.getResources(), drawableId, bounds);
        // Only the bounds are read. AndEngine's factory also adds the drawable to the atlas for
        // loading.
        return new org.anddev.andengine.opengl.c.d.b(atlas, x, y, bounds.outWidth, bounds.outHeight);
    }
}
