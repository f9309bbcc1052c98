package app.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.m1_2;

import com.smart.nearby.R;

public final class RadioItemHolder extends m1_2 {

    public final TextView title;
    public final RadioButton radioButton;

    /**
     * The adapter argument is not stored. Both views are looked up once here, not on every bind.
     */
    public RadioItemHolder(HouseAdapter adapter, View view) {
        super(view);
        this.title = view.findViewById(R.id.house_name);
        this.radioButton = view.findViewById(R.id.radioButton);
    }
}
