/*
 * Replacement for the RichText HTML renderer (com.zzhoujay.richtext, served by no registry): the
 * members NewsInfoActivity and ComServiceInfoActivity call, written for them.
 */
package com.zzhoujay.richtext;

/** One picture of the text: its source, its position among the pictures, the size it is shown at. */
public class ImageHolder {

    public enum ScaleType {
        none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy, fit_auto
    }

    /** The size the picture came with. */
    public static class SizeHolder {
        public int width;
        public int height;

        public SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public String source;
    public int position;
    public int width;
    public int height;
    /**
     * RichText in this stub never reads this, so pictures are not scaled by it as the library
     * scales them.
     */
    public ScaleType scaleType;

    public ImageHolder(String source, int position, ScaleType scaleType) {
        this.source = source;
        this.position = position;
        this.scaleType = scaleType;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
