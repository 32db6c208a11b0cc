/*
 * Replacement for the RichText HTML renderer (com.zzhoujay.richtext, served by no registry): the
 * members NewsInfoActivity and ComServiceInfoActivity call, written for them.
 */
package com.zzhoujay.richtext.callback;

/** Called once the text is set and every picture has loaded or failed. */
public interface Callback {
    void done(boolean imageLoadDone);
}
