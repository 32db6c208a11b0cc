package com.garnevex.ysb.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.garnevex.ysb.TestBackend;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The RichText replacement puts HTML into a TextView: text, a clickable link, a picture sized by the fix callback. */
@RunWith(RobolectricTestRunner.class)
public class RichTextTest {

    @Test
    public void rendersTextLinkAndPictureIntoTheTextView() throws Exception {
        File png = File.createTempFile("pic", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        List<String> seen = new ArrayList<>();
        TextView tv = new TextView(RuntimeEnvironment.getApplication());

        RichText.from("<p>Hello <a href=\"http://127.0.0.1/n\">more</a></p><img src=\"" + png.toURI() + "\">")
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    public void onInit(ImageHolder holder) { seen.add("init"); }
                    public void onLoading(ImageHolder holder) { }
                    public void onSizeReady(ImageHolder holder, int w, int h, ImageHolder.SizeHolder size) {
                        seen.add("size " + w + "x" + h);
                        holder.setSize(w * 2, h * 2);
                    }
                    public void onImageReady(ImageHolder holder, int w, int h) { }
                    public void onFailure(ImageHolder holder, Exception e) { seen.add("failed " + e); }
                })
                .urlClick(url -> seen.add("url " + url))
                .done(imagesDone -> seen.add("done"))
                .into(tv);

        Spanned text = (Spanned) tv.getText();
        assertTrue(text.toString().startsWith("Hello more"));
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tv);
        TestBackend.await(() -> seen.contains("done"));
        assertEquals(List.of("init", "url http://127.0.0.1/n", "size 40x20", "done"), seen);
        text = (Spanned) tv.getText();
        ImageSpan image = text.getSpans(0, text.length(), ImageSpan.class)[0];
        assertEquals(80, image.getDrawable().getBounds().width());
        assertEquals(40, image.getDrawable().getBounds().height());
    }
}
