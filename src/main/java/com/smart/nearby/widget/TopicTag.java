/*
 * Card-shaped tag that inflates a layout holding one text view and sets a fixed elevation and
 * corner radius; setText forwards its text to that view.
 */
package com.smart.nearby.widget;

import com.smart.nearby.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public class TopicTag extends CardView {

    public AppCompatTextView tagText;

    public TopicTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TopicTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicTag(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.topic_tag, this, true);
        tagText = findViewById(R.id.tvText);

        // CardView takes these values in pixels, so the elevation and radius look smaller on
        // denser screens.
        setCardElevation(4f);
        setRadius(60f);
    }

    public void setText(String text) {
        // tagText is null only if the inflated layout has no tvText; in that case the text is
        // dropped without error.
        if (null != tagText) {
            tagText.setText(text);
        }
    }
}
