/*
 * Replacement for the RichText HTML renderer (com.zzhoujay.richtext, served by no registry): the
 * members NewsInfoActivity and ComServiceInfoActivity call, written for them.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

/** A tapped picture: the sources of all pictures and the position of the tapped one. */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
