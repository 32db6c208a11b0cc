/*
 * Replacement for the RichText HTML renderer (com.zzhoujay.richtext, served by no registry): the
 * members NewsInfoActivity and ComServiceInfoActivity call, written for them.
 */
package com.zzhoujay.richtext.callback;

/** A tapped link; true when handled, false lets the link open as usual. */
public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
