// The search bar of newer Material releases, which material 1.4.0 lacks: a Toolbar that the
// touch-exploration listener makes focusable in touch mode while touch exploration is on.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
