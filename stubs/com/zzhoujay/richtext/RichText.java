/*
 * Replacement for the RichText HTML renderer (com.zzhoujay.richtext, served by no registry): the
 * members NewsInfoActivity and ComServiceInfoActivity call, written for them.
 */
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts HTML into a TextView: text and links as spans, each picture as an ImageSpan that shows
 * nothing until the picture is fetched (on its own thread) and then shows it at the size the fix
 * callback gives.
 */
public class RichText {

    public final RichTextConfig config;
    public final TextView textView;
    public final List<String> imageUrls = new ArrayList<>();
    public final List<ImageHolder> holders = new ArrayList<>();
    public final List<PictureDrawable> drawables = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int pending;

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    void render() {
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlCompat.fromHtml(config.source,
                HtmlCompat.FROM_HTML_MODE_LEGACY, source -> {
                    ImageHolder holder = new ImageHolder(source, imageUrls.size(), config.scaleType);
                    // While it loads, the picture is empty and takes no room at size zero; the
                    // library shows a placeholder picture in its place until it arrives.
                    PictureDrawable drawable = new PictureDrawable();
                    imageUrls.add(source);
                    holders.add(holder);
                    drawables.add(drawable);
                    return drawable;
                }, null));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            int start = text.getSpanStart(images[i]);
            int end = text.getSpanEnd(images[i]);
            int position = i;
            if (config.onImageClickListener != null) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        config.onImageClickListener.imageClicked(imageUrls, position);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (config.onUrlClickListener == null || !config.onUrlClickListener.urlClicked(getURL())) {
                        super.onClick(widget);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (config.clickable || config.onUrlClickListener != null || config.onImageClickListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        pending = holders.size();
        if (pending == 0) {
            done();
        }
        for (int i = 0; i < pending; i++) {
            load(holders.get(i), drawables.get(i));
        }
    }

    void load(ImageHolder holder, PictureDrawable drawable) {
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onInit(holder);
            config.imageFixCallback.onLoading(holder);
        }
        // Each picture is fetched on its own new thread with no cache, so a repeated render
        // downloads it again; the library pools its loads and caches pictures.
        new Thread(() -> {
            try (InputStream in = new URL(holder.source).openStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
                if (bitmap == null) {
                    throw new IOException("not a picture: " + holder.source);
                }
                mainHandler.post(() -> show(holder, drawable, bitmap));
            } catch (Exception e) {
                // A failed picture stays empty at size zero; the library shows its error picture
                // instead.
                mainHandler.post(() -> {
                    if (config.imageFixCallback != null) {
                        config.imageFixCallback.onFailure(holder, e);
                    }
                    settled();
                });
            }
        }).start();
    }

    void show(ImageHolder holder, PictureDrawable drawable, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        holder.setSize(width, height);
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onSizeReady(holder, width, height, new ImageHolder.SizeHolder(width, height));
        }
        drawable.picture = new BitmapDrawable(textView.getResources(), bitmap);
        drawable.picture.setBounds(0, 0, holder.width, holder.height);
        drawable.setBounds(0, 0, holder.width, holder.height);
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onImageReady(holder, holder.width, holder.height);
        }
        // a new layout makes room for the new size
        textView.setText(textView.getText());
        settled();
    }

    void settled() {
        if (--pending == 0) {
            done();
        }
    }

    void done() {
        if (config.callback != null) {
            config.callback.done(true);
        }
    }

    /** What an ImageSpan shows: nothing (size 0) until the picture is set. */
    public static class PictureDrawable extends Drawable {
        public Drawable picture;

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
