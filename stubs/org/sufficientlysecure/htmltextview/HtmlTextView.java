// Stand-in for the HtmlTextView library's view, which no reachable repository serves. The app
// only calls TextView members on it, so a plain TextView subclass is enough.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
