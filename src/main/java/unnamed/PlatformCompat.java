/*
 * Static helpers that each wrap one Android call: create a bitmap with explicit alpha and color
 * space and null display metrics, create an audio focus request builder, and mark a view as
 * important for autofill.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.view.View;

public abstract class PlatformCompat {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void setImportantForAutofill(View view) {
        // 1 = View.IMPORTANT_FOR_AUTOFILL_YES
        view.setImportantForAutofill(1);
    }
}
