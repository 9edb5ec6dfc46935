// Stand-in for the RichText library (com.zzhoujay.richtext), which no registry serves: a tap on an image of the text.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /** imageUrls: every image of the text in order; position: the tapped one's index. */
    void imageClicked(List<String> imageUrls, int position);
}
