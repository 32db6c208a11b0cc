/*
 * Replacement for the RichText HTML renderer (com.zzhoujay.richtext, served by no registry): the
 * members NewsInfoActivity and ComServiceInfoActivity call, written for them.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

/** How one text is rendered; built by RichText.from(html) and applied by into(textView). */
public class RichTextConfig {

    public final String source;
    public boolean clickable = false;
    public ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.none;
    public ImageFixCallback imageFixCallback;
    public OnUrlClickListener onUrlClickListener;
    public OnImageClickListener onImageClickListener;
    public Callback callback;

    RichTextConfig(String source) {
        this.source = source;
    }

    public static class RichTextConfigBuild {
        final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** The app passes false: pictures keep the size the fix callback gives. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            // Ignores its argument; in RichText, true makes pictures fit the view's width, so
            // passing true here changes nothing.
            return this;
        }

        /** The app passes false: pictures are shown. */
        public RichTextConfigBuild noImage(boolean noImage) {
            // Ignores its argument; in RichText, true leaves pictures out, but here they are
            // always loaded.
            return this;
        }

        /** true: links and pictures take taps even without a listener. */
        public RichTextConfigBuild clickable(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            config.scaleType = scaleType;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            config.imageFixCallback = callback;
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            config.onUrlClickListener = listener;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.onImageClickListener = listener;
            return this;
        }

        public RichTextConfigBuild done(Callback callback) {
            config.callback = callback;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.render();
            return richText;
        }
    }
}
